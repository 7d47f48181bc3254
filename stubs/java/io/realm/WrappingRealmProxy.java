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

import th.co.taldanex.flareapp.data.models.Wrapping;

public class WrappingRealmProxy {
    public static Wrapping createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw Table.unused(); }
    public static Wrapping createUsingJsonStream(Realm realm, JsonReader reader) { throw Table.unused(); }
    public static Wrapping copyOrUpdate(Realm realm, Wrapping object, boolean update, Map<RealmModel, ?> cache) { throw Table.unused(); }
    public static long insert(Realm realm, Wrapping object, Map<RealmModel, Long> cache) { throw Table.unused(); }
    public static long insertOrUpdate(Realm realm, Wrapping object, Map<RealmModel, Long> cache) { throw Table.unused(); }
    public static Wrapping createDetachedCopy(Wrapping object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { throw Table.unused(); }
}
