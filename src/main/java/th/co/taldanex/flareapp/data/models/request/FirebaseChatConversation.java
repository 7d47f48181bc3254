package th.co.taldanex.flareapp.data.models.request;

/**
 * A conversation summary as written under Firebase's conversations node.
 * Firebase names each value after its getter, and Conversation reads them back.
 */
public class FirebaseChatConversation {
    private Integer userId;
    /**
     * Set through setTime but written under "lastTime" (the getter's name), the key
     * Conversation reads. Epoch seconds.
     */
    private Double lastTime;
    private Integer adminId;
    private String name;
    private String sender;
    private String lastMessage;
    private boolean read;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Double getLastTime() {
        return lastTime;
    }

    public void setTime(Double lastTime) {
        this.lastTime = lastTime;
    }

    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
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

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
