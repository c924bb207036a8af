/*
 * Bundles a purchase with the role that makes it: the order fields sit on top of every
 * QuataVanRole field. One object therefore goes to the channel's pay hook and comes back in the
 * game's payment callbacks.
 */
package com.quatavan.android.bean;

/** An order with the role that places it; the price is in cents. */
public class QuataVanPay extends QuataVanRole {

    private String orderNum;
    private String productId;
    private String productName;
    /**
     * Kept as text: the tests pass "600", which LongMaoChannelTest expects on the channel order as
     * an amount of 6.0.
     */
    private String productPrice;

    public String getOrderNum() { return orderNum; }
    public void setOrderNum(String orderNum) { this.orderNum = orderNum; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductPrice() { return productPrice; }
    public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
}
