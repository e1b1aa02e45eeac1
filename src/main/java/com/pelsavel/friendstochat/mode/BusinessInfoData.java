/*
 * Plain holder of eight String values for one party entry, each with a getter and setter that pass
 * the value through unchanged. Unlike BusinessDetailEntity, getters here return null for unset
 * fields, and the class is not Serializable.
 */
package com.pelsavel.friendstochat.mode;

public class BusinessInfoData {
  private String PartyWoMen;
  private String PartyMenNum;
  private String PartyPic;
    private String id;
    private String PartyTile;
    private String PartyTime;
    private String PartyLoc;
    private String PartyState;

    public String getPartyWoMen() {
        return PartyWoMen;
    }

    /**
     * The field names start with an upper-case letter, so the lower-case parameter does not shadow
     * them and the assignment needs no this prefix. The id setter, whose parameter matches its
     * field, does need one.
     */
    public void setPartyWoMen(String partyWoMen) {
        PartyWoMen = partyWoMen;
    }

    public String getPartyMenNum() {
        return PartyMenNum;
    }

    public void setPartyMenNum(String partyMenNum) {
        PartyMenNum = partyMenNum;
    }

    public String getPartyPic() {
        return PartyPic;
    }

    public void setPartyPic(String partyPic) {
        PartyPic = partyPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartyTile() {
        return PartyTile;
    }

    public void setPartyTile(String partyTile) {
        PartyTile = partyTile;
    }

    public String getPartyTime() {
        return PartyTime;
    }

    public void setPartyTime(String partyTime) {
        PartyTime = partyTime;
    }

    public String getPartyLoc() {
        return PartyLoc;
    }

    public void setPartyLoc(String partyLoc) {
        PartyLoc = partyLoc;
    }

    public String getPartyState() {
        return PartyState;
    }

    public void setPartyState(String partyState) {
        PartyState = partyState;
    }
}
