/*
 * Carries one chat message between the app and the Firebase Realtime Database, which maps it to
 * and from a node through its public getters and setters. Each key is therefore the property name
 * that its getter implies. It has no annotations and only the implicit no-argument constructor,
 * which Firebase uses to build an instance when reading.
 */
package th.co.taldanex.flareapp.data.models.request;

/**
 * A chat message as written under Firebase's messages node. The keys are the
 * property names, which Message reads back. time is in epoch seconds.
 */
public class FirebaseChatMessage {
    /**
     * Boxed types let a key that is absent from the node read back as null rather than as zero.
     */
    private Integer adminId;
    private String conversationName;
    private String name;
    private String sender;
    private String text;
    /**
     * Nothing in this class limits the values type may take.
     */
    private String type;
    private Double time;
    private Integer userId;

    public Integer getAdminId() {
        return adminId;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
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
}
