package th.co.taldanex.flareapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One chat message, read from Firebase's messages node (the keys FirebaseChatMessage writes)
 * and kept in Realm. The id, conversationName and online are set by the caller. time is in epoch
 * seconds; type is "text" or "image" (text then holds the image url).
 */
public class Message extends RealmObject {
    @PrimaryKey
    private String id;
    private String conversationName;
    private String sender;
    private String text;
    private String type;
    private String name;
    private Double time;
    private Integer userId;
    private Integer adminId;
    private boolean online;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
