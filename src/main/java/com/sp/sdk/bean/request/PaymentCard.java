/*
 * Holds one saved payment card's fields, with a getter and setter for each and no logic of its
 * own.
 */
package com.sp.sdk.bean.request;

public class PaymentCard {
    private long cardId;
    private int cardType;
    private String cardTypeName;
    private String icon;
    /**
     * The default marker is stored as an int rather than a boolean, so callers compare the number
     * themselves.
     */
    private int isDefault;
    /**
     * Holds the card number already masked, as a String; this class neither masks nor checks it.
     */
    private String maskedPan;
    /**
     * The owner id is kept as a long, like cardId.
     */
    private long userId;

    public long getCardId() {
        return cardId;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public long getUserId() {
        return userId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
