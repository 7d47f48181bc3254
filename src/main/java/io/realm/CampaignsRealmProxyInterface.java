/*
 * Holds one page of campaigns in Realm: the Campaign items as a RealmList, the offset, limit and
 * hasNext values that place the page, and a driver id.
 */
package io.realm;

import th.co.taldanex.flareapp.data.models.Campaign;

public interface CampaignsRealmProxyInterface {
    public Boolean realmGet$hasNext();
    public void realmSet$hasNext(Boolean value);
    public Integer realmGet$offset();
    public void realmSet$offset(Integer value);
    public RealmList<Campaign> realmGet$items();
    public void realmSet$items(RealmList<Campaign> value);
    public Integer realmGet$driverId();
    public void realmSet$driverId(Integer value);
    public Integer realmGet$limit();
    public void realmSet$limit(Integer value);
}
