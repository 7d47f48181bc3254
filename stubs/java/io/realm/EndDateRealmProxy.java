/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): only what the generated
 * CampaignRealmProxy calls, so that it compiles. The stand-in stores objects by reflection and
 * never uses the proxies.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.util.Map;

import org.json.JSONObject;

import th.co.taldanex.flareapp.data.models.EndDate;

public class EndDateRealmProxy {
    public static EndDate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw Table.unused(); }
    public static EndDate createUsingJsonStream(Realm realm, JsonReader reader) { throw Table.unused(); }
    public static EndDate copyOrUpdate(Realm realm, EndDate object, boolean update, Map<RealmModel, ?> cache) { throw Table.unused(); }
    public static long insert(Realm realm, EndDate object, Map<RealmModel, Long> cache) { throw Table.unused(); }
    public static long insertOrUpdate(Realm realm, EndDate object, Map<RealmModel, Long> cache) { throw Table.unused(); }
    public static EndDate createDetachedCopy(EndDate object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { throw Table.unused(); }
}
