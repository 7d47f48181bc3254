package th.co.taldanex.flareapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Summary of one chat conversation, read from Firebase's conversations node and kept in
 * Realm. Firebase maps its keys (userId, adminId, name, sender, lastMessage, lastTime, read) to the
 * setters; the id is the node's key and is set by the caller. lastTime is in epoch seconds.
 */
public class Conversation extends RealmObject {
    @PrimaryKey
    private String id;
    private String lastMessage;
    private Boolean read;
    private Double lastTime;
    private String name;
    private String sender;
    private Integer adminId;
    private Integer userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Never null: an unset read counts as not read.
     */
    public Boolean isRead() {
        return read != null && read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Double getLastTime() {
        return lastTime;
    }

    public void setLastTime(Double lastTime) {
        this.lastTime = lastTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
