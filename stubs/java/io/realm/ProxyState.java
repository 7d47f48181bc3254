/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): only what the generated
 * CampaignRealmProxy calls, so that it compiles. The stand-in stores objects by reflection and
 * never uses the proxies.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    public ProxyState(E model) { throw Table.unused(); }

    public BaseRealm getRealm$realm() { throw Table.unused(); }
    public void setRealm$realm(BaseRealm realm) { throw Table.unused(); }
    public Row getRow$realm() { throw Table.unused(); }
    public void setRow$realm(Row row) { throw Table.unused(); }
    public boolean getAcceptDefaultValue$realm() { throw Table.unused(); }
    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) { throw Table.unused(); }
    public List<String> getExcludeFields$realm() { throw Table.unused(); }
    public void setExcludeFields$realm(List<String> excludeFields) { throw Table.unused(); }
    public boolean isUnderConstruction() { throw Table.unused(); }
    public void setConstructionFinished() { throw Table.unused(); }
}
