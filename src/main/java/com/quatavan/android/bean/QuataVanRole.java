/*
 * Holds the role data a game reports through QuataVanChannel.upRole, and is the base of
 * QuataVanPay. Every value except gender and event is a String, so numbers and times travel as
 * text the game formats. No field has a default, so each one the game leaves unset stays null.
 * LongMaoChannelTest expects the channel to fill two gaps: level "0" goes out as "1", and an unset
 * create time becomes the current epoch second.
 */
package com.quatavan.android.bean;

public class QuataVanRole {

    /**
     * The constants are lower case, and unknown is a value of its own; a role whose gender was
     * never set holds null, not unknown.
     */
    public enum Gender { unknown, male, female }

    /**
     * Says which moment the role report belongs to: LongMaoChannelTest expects create to mark the
     * channel's role as newly created, and ExampleGame reports enter before paying.
     */
    public enum Event { create, enter, levelUp }

    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String balance;
    private String vipLevel;
    private String partyId;
    private String partyName;
    private String createTime;
    private String profession;
    private String rolePower;
    private Gender gender;
    private Event roleEvent;

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getPartyId() { return partyId; }
    public void setPartyId(String partyId) { this.partyId = partyId; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    public String getRolePower() { return rolePower; }
    public void setRolePower(String rolePower) { this.rolePower = rolePower; }
    public Gender getGender() { return gender; }
    public void setGender(Gender gender) { this.gender = gender; }
    public Event getRoleEvent() { return roleEvent; }
    public void setRoleEvent(Event roleEvent) { this.roleEvent = roleEvent; }
}
