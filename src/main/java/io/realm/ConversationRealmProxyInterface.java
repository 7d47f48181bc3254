package io.realm;

/**
 * Accessor contract for a conversation record in Realm, holding its last message, read flag, time,
 * name, sender, and admin and user ids.
 */
public interface ConversationRealmProxyInterface {
    /**
     * Unlike the other records here, the id is a String, not an Integer.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$lastMessage();
    public void realmSet$lastMessage(String value);
    /**
     * read is a boxed Boolean, so besides true or false it can be null.
     */
    public Boolean realmGet$read();
    public void realmSet$read(Boolean value);
    /**
     * lastTime is a boxed Double, so it can be null and can carry fractions.
     */
    public Double realmGet$lastTime();
    public void realmSet$lastTime(Double value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$sender();
    public void realmSet$sender(String value);
    public Integer realmGet$adminId();
    public void realmSet$adminId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
}
