/*
 * Stores and loads the Campaign model through a Realm table named class_Campaign. Each instance
 * wraps one table row through a ProxyState, and its realmGet$/realmSet$ accessors read and write
 * that row using the column indexes held in CampaignColumnInfo. Static members cover the other
 * ways data gets in or out: building from a JSONObject or a JsonReader stream, copying or updating
 * from an unmanaged object, bulk native inserts, and detaching a managed object into a plain one
 * up to a chosen depth. A proxy can only be built after a thread-local BaseRealm.objectContext has
 * been set, and its setters act differently while it is still under construction. Linked
 * StartDate, EndDate, Country, City, Advertiser, Area and Wrapping objects are handled by their
 * own proxy classes, which share an identity cache with this one so that repeated references to
 * one source object resolve to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import th.co.taldanex.flareapp.data.models.Advertiser;
import th.co.taldanex.flareapp.data.models.Area;
import th.co.taldanex.flareapp.data.models.City;
import th.co.taldanex.flareapp.data.models.Country;
import th.co.taldanex.flareapp.data.models.EndDate;
import th.co.taldanex.flareapp.data.models.StartDate;
import th.co.taldanex.flareapp.data.models.Wrapping;

/**
 * Subclasses the model so that a managed Campaign keeps no field values of its own. The
 * realmGet$/realmSet$ overrides send each property through proxyState's row, and columnInfo
 * supplies the column indexes those calls need. The three RealmList fields only cache wrappers
 * over native link lists.
 */
public class CampaignRealmProxy extends th.co.taldanex.flareapp.data.models.Campaign
    implements RealmObjectProxy, CampaignRealmProxyInterface {

    /**
     * Holds one column index for each of the 24 Campaign properties. Each index is resolved from
     * the schema by property name, so the accessors do not depend on column order in the file.
     * Duplicates made by copy carry the same indexes.
     */
    static final class CampaignColumnInfo extends ColumnInfo {
        /**
         * Column indexes, one per persisted property, in the same order as FIELD_NAMES and the
         * schema builder. The constructors assign them; the accessors only read them.
         */
        long idIndex;
        long nameIndex;
        long descriptionIndex;
        long clientAppTypeIndex;
        long earningTypeIndex;
        long distanceIndex;
        long minimumRevenueIndex;
        long maximumRevenueIndex;
        long budgetCurrencyCodeIndex;
        long budgetIndex;
        long startDateIndex;
        long endDateIndex;
        long countryIndex;
        long cityIndex;
        long citiesIndex;
        long advertiserIndex;
        long brandImageIndex;
        long areasIndex;
        long wrappingsIndex;
        long minimumRateIndex;
        long maximumRateIndex;
        long maximumEarningRateIndex;
        long maximumEarningAmountIndex;
        long isAllAreasIndex;

        /**
         * Looks up the Campaign object schema and records each property's column index. super(24)
         * sizes the base ColumnInfo for the 24 addColumnDetails calls below, so adding a property
         * means raising that count along with adding a field, a line here and a line in copy.
         */
        CampaignColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            // The class name "Campaign" must match the name passed to OsObjectSchemaInfo.Builder
            // in createExpectedObjectSchemaInfo, or the lookup will not find these properties.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Campaign");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", objectSchemaInfo);
            this.clientAppTypeIndex = addColumnDetails("clientAppType", objectSchemaInfo);
            this.earningTypeIndex = addColumnDetails("earningType", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", objectSchemaInfo);
            this.minimumRevenueIndex = addColumnDetails("minimumRevenue", objectSchemaInfo);
            this.maximumRevenueIndex = addColumnDetails("maximumRevenue", objectSchemaInfo);
            this.budgetCurrencyCodeIndex = addColumnDetails("budgetCurrencyCode", objectSchemaInfo);
            this.budgetIndex = addColumnDetails("budget", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", objectSchemaInfo);
            this.cityIndex = addColumnDetails("city", objectSchemaInfo);
            this.citiesIndex = addColumnDetails("cities", objectSchemaInfo);
            this.advertiserIndex = addColumnDetails("advertiser", objectSchemaInfo);
            this.brandImageIndex = addColumnDetails("brandImage", objectSchemaInfo);
            this.areasIndex = addColumnDetails("areas", objectSchemaInfo);
            this.wrappingsIndex = addColumnDetails("wrappings", objectSchemaInfo);
            this.minimumRateIndex = addColumnDetails("minimumRate", objectSchemaInfo);
            this.maximumRateIndex = addColumnDetails("maximumRate", objectSchemaInfo);
            this.maximumEarningRateIndex = addColumnDetails("maximumEarningRate", objectSchemaInfo);
            this.maximumEarningAmountIndex = addColumnDetails("maximumEarningAmount", objectSchemaInfo);
            this.isAllAreasIndex = addColumnDetails("isAllAreas", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor takes over the shared state with the
         * requested mutability, then copy(src, this) transfers the 24 Campaign-specific indexes,
         * which the base class does not know about.
         */
        CampaignColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a duplicate with the given mutability. The field transfer is left to the
         * two-argument copy through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CampaignColumnInfo(this, mutable);
        }

        /**
         * Transfers each index field from src to dst. Both casts throw ClassCastException if
         * either argument belongs to another model. A property left out here would lose its index
         * in duplicates.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CampaignColumnInfo src = (CampaignColumnInfo) rawSrc;
            final CampaignColumnInfo dst = (CampaignColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.clientAppTypeIndex = src.clientAppTypeIndex;
            dst.earningTypeIndex = src.earningTypeIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.minimumRevenueIndex = src.minimumRevenueIndex;
            dst.maximumRevenueIndex = src.maximumRevenueIndex;
            dst.budgetCurrencyCodeIndex = src.budgetCurrencyCodeIndex;
            dst.budgetIndex = src.budgetIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.countryIndex = src.countryIndex;
            dst.cityIndex = src.cityIndex;
            dst.citiesIndex = src.citiesIndex;
            dst.advertiserIndex = src.advertiserIndex;
            dst.brandImageIndex = src.brandImageIndex;
            dst.areasIndex = src.areasIndex;
            dst.wrappingsIndex = src.wrappingsIndex;
            dst.minimumRateIndex = src.minimumRateIndex;
            dst.maximumRateIndex = src.maximumRateIndex;
            dst.maximumEarningRateIndex = src.maximumEarningRateIndex;
            dst.maximumEarningAmountIndex = src.maximumEarningAmountIndex;
            dst.isAllAreasIndex = src.isAllAreasIndex;
        }
    }

    /**
     * Property names in schema order, returned by getFieldNames. The list is built once in the
     * static block and shared by all callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("clientAppType");
        fieldNames.add("earningType");
        fieldNames.add("distance");
        fieldNames.add("minimumRevenue");
        fieldNames.add("maximumRevenue");
        fieldNames.add("budgetCurrencyCode");
        fieldNames.add("budget");
        fieldNames.add("startDate");
        fieldNames.add("endDate");
        fieldNames.add("country");
        fieldNames.add("city");
        fieldNames.add("cities");
        fieldNames.add("advertiser");
        fieldNames.add("brandImage");
        fieldNames.add("areas");
        fieldNames.add("wrappings");
        fieldNames.add("minimumRate");
        fieldNames.add("maximumRate");
        fieldNames.add("maximumEarningRate");
        fieldNames.add("maximumEarningAmount");
        fieldNames.add("isAllAreas");
        // fieldNames never leaves this block, so wrapping it unmodifiable means the shared list
        // cannot change after class initialisation.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this proxy's table. realm$injectObjectContext copies them from the object
     * context, and all accessors read them.
     */
    private CampaignColumnInfo columnInfo;
    /**
     * Binds this object to its Realm, its row and its construction flags. It stays null until
     * realm$injectObjectContext runs, and that method checks for null so it initialises only once.
     */
    private ProxyState<th.co.taldanex.flareapp.data.models.Campaign> proxyState;
    /**
     * Lazily created wrappers over the row's link lists. They are kept so that repeated getter
     * calls return the same RealmList instance instead of building a new one each time.
     */
    private RealmList<City> citiesRealmList;
    private RealmList<Area> areasRealmList;
    private RealmList<Wrapping> wrappingsRealmList;

    /**
     * Marks construction finished. From then on, setters skip the default-value path and validate
     * the Realm instead. The body dereferences proxyState, so realm$injectObjectContext must
     * already have filled it from BaseRealm.objectContext. The callers in this class set that
     * context just before new CampaignRealmProxy() and clear it in a finally block. proxyState has
     * no initialiser, so a value assigned earlier during construction is kept.
     */
    CampaignRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into a fresh ProxyState. It returns early when proxyState is
     * already set, so a second call cannot swap the row under an object that is in use.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so the context must be set on the same thread that
        // constructs the proxy, as createOrUpdateUsingJsonObject and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CampaignColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<th.co.taldanex.flareapp.data.models.Campaign>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write anything.
        // excludeFields names the link fields those setters must leave untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The primary key column is nullable. A null cell returns null; otherwise the stored 64-bit
     * integer is narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$id() {
        // checkIfValid throws if the Realm instance has been closed or is used from a thread other
        // than its own, so no row access happens on a stale instance.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed when the row is created. During construction any value is
     * discarded; after construction any call throws RealmException, even one that passes the
     * current value.
     */
    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the primary-key error, so a closed or wrong-thread Realm
        // reports that problem first.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the name cell straight from the row. The schema declares the column optional, so
     * callers must be ready for null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Two paths. While the proxy is under construction, a value set then is written as a table
     * default, or dropped when acceptDefaultValue is false. After construction, the Realm is
     * validated and the row is written directly. Null stores a null cell on both paths.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false when copy creates a row and when existing rows are bound
            // by key (objectContext.set(..., false, ...)). In those cases construction-time values
            // cannot overwrite data that is about to be copied in or is already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags the write as a default value rather than an ordinary
                // change. The cell is addressed through the table by column and row index because
                // construction has not yet finished.
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Regular path after construction: validate the Realm, then write null or the string into
        // this row's name column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads the optional description column. Null is a legal stored value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same construction and default handling as realmSet$name, applied to the description column.
     * When defaults are refused, a value set during construction is discarded.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Reads the optional clientAppType string. It is stored as plain text; no set of allowed
     * values is checked here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$clientAppType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientAppTypeIndex);
    }

    /**
     * Writes clientAppType following the realmSet$name pattern. During construction the write is
     * flagged as a default; afterwards the Realm is validated first.
     */
    @Override
    public void realmSet$clientAppType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientAppTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.clientAppTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientAppTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.clientAppTypeIndex, value);
        }
    }

    /**
     * Reads the optional earningType string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$earningType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.earningTypeIndex);
    }

    /**
     * Writes earningType. During construction it honours acceptDefaultValue; after construction it
     * writes null or the string directly to the row.
     */
    @Override
    public void realmSet$earningType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.earningTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.earningTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.earningTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.earningTypeIndex, value);
        }
    }

    /**
     * distance is stored as a string column, not a number, so any parsing is up to the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.distanceIndex);
    }

    /**
     * Writes distance as text following the shared setter pattern. No numeric validation happens
     * here.
     */
    @Override
    public void realmSet$distance(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.distanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.distanceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.distanceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.distanceIndex, value);
        }
    }

    /**
     * minimumRevenue is stored as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$minimumRevenue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minimumRevenueIndex);
    }

    /**
     * Writes minimumRevenue. The construction path marks it as a default write; the regular path
     * requires a valid Realm.
     */
    @Override
    public void realmSet$minimumRevenue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minimumRevenueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.minimumRevenueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minimumRevenueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.minimumRevenueIndex, value);
        }
    }

    /**
     * maximumRevenue is read as a string. Nothing here relates it to minimumRevenue.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$maximumRevenue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maximumRevenueIndex);
    }

    /**
     * Writes maximumRevenue using the same two-path logic as the other optional strings.
     */
    @Override
    public void realmSet$maximumRevenue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maximumRevenueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maximumRevenueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maximumRevenueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.maximumRevenueIndex, value);
        }
    }

    /**
     * Reads budgetCurrencyCode as an optional string with no format check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$budgetCurrencyCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.budgetCurrencyCodeIndex);
    }

    /**
     * Writes budgetCurrencyCode. A null value clears the cell on both the construction path and
     * the regular path.
     */
    @Override
    public void realmSet$budgetCurrencyCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.budgetCurrencyCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.budgetCurrencyCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.budgetCurrencyCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.budgetCurrencyCodeIndex, value);
        }
    }

    /**
     * budget is stored as text, not as a numeric column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$budget() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.budgetIndex);
    }

    /**
     * Writes budget following the realmSet$name pattern.
     */
    @Override
    public void realmSet$budget(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.budgetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.budgetIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.budgetIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.budgetIndex, value);
        }
    }

    /**
     * Returns null for an empty link. Otherwise it asks the Realm for a StartDate bound to the
     * linked row index, with defaults off and no excluded fields, because that row already holds
     * its data.
     */
    @Override
    @SuppressWarnings("cast")
    public StartDate realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.startDateIndex)) {
            return null;
        }
        // getLink yields the target row index. Realm.get wraps that row in a StartDate view for
        // this Realm instance.
        return proxyState.getRealm$realm().get(StartDate.class, proxyState.getRow$realm().getLink(columnInfo.startDateIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a StartDate row. During construction, disabled defaults or an excluded
     * field leave the link untouched, and an unmanaged value is first copied into this Realm so it
     * can be linked. After construction, the value must already be managed, valid and from this
     * very Realm instance, or IllegalArgumentException is thrown. Null clears the link on both
     * paths.
     */
    @Override
    public void realmSet$startDate(StartDate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "startDate" here when its JSON contains that key.
            // This keeps a construction-time default from creating a StartDate row that the JSON
            // value would immediately replace.
            if (proxyState.getExcludeFields$realm().contains("startDate")) {
                return;
            }
            // The cast to Realm is needed because copyToRealm is declared on Realm, not on
            // BaseRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            // A null default clears the link instead of writing one.
            if (value == null) {
                row.nullifyLink(columnInfo.startDateIndex);
                return;
            }

            // Only validity is checked here, since unmanaged values were copied in just above.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Reference comparison: a row from a different Realm instance cannot be linked, even
            // one opened on the same file.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            // Links by the target's row index and flags the write as a default.
            row.getTable().setLink(columnInfo.startDateIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Regular path after construction: validate this Realm before reading or writing the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.startDateIndex);
            return;
        }
        // Unlike the construction path, an unmanaged object is rejected here instead of being
        // copied in.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // setLink stores the target's row index in this row's startDate column.
        proxyState.getRow$realm().setLink(columnInfo.startDateIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lookup as realmGet$startDate, for the EndDate link. Null means no linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public EndDate realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.endDateIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EndDate.class, proxyState.getRow$realm().getLink(columnInfo.endDateIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$startDate, applied to the endDate link: construction defaults respect
     * excludeFields and copy unmanaged values in, while later calls require a managed, valid
     * object from this Realm instance.
     */
    @Override
    public void realmSet$endDate(EndDate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("endDate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.endDateIndex);
                return;
            }

            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.getTable().setLink(columnInfo.endDateIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.endDateIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.endDateIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the linked Country, or null when the link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public Country realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.countryIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Country.class, proxyState.getRow$realm().getLink(columnInfo.countryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links a Country with the same construction and validation rules as realmSet$startDate.
     * "country" in excludeFields suppresses the construction default.
     */
    @Override
    public void realmSet$country(Country value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("country")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.countryIndex);
                return;
            }

            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.getTable().setLink(columnInfo.countryIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countryIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.countryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the single linked City, which is separate from the cities list.
     */
    @Override
    @SuppressWarnings("cast")
    public City realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(City.class, proxyState.getRow$realm().getLink(columnInfo.cityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single city link. Same rules as realmSet$startDate, with "city" as the key checked
     * in excludeFields.
     */
    @Override
    public void realmSet$city(City value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("city")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.cityIndex);
                return;
            }

            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.getTable().setLink(columnInfo.cityIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.cityIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.cityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Builds a RealmList over the row's cities link list on the first call and caches it. The
     * wrapper reads the native list, so later changes to the stored list show through the cached
     * instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<City> realmGet$cities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (citiesRealmList != null) {
            return citiesRealmList;
        } else {
            // getLinkList addresses the list through the column index; the RealmList is told the
            // element class so it can build City proxies.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.citiesIndex);
            citiesRealmList = new RealmList<City>(City.class, osList, proxyState.getRealm$realm());
            return citiesRealmList;
        }
    }

    /**
     * Replaces the whole cities list. During construction an unmanaged list is rebuilt with each
     * unmanaged City copied into the Realm, while nulls and managed items are kept as they are.
     * Unlike the scalar setters, that block does not return, so control falls through to the
     * regular write. The regular write empties the native list, then appends each element; an
     * unmanaged, invalid or foreign-Realm element throws, and elements before it remain appended.
     */
    @Override
    public void realmSet$cities(RealmList<City> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cities")) {
                return;
            }

            // A list that is already managed is used as is. Only unmanaged lists get their items
            // copied.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<City> original = value;
                value = new RealmList<City>();
                for (City item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction and straight from the construction block above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.citiesIndex);
        // removeAll runs before the null check, so setting null leaves an empty list rather than
        // the old links.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Elements are appended in iteration order, so the stored order matches the given list.
        for (RealmModel linkedObject : value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // addRow stores the element's row index as a link.
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the linked Advertiser, or null when the link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public Advertiser realmGet$advertiser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.advertiserIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Advertiser.class, proxyState.getRow$realm().getLink(columnInfo.advertiserIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links an Advertiser under the same rules as realmSet$startDate. The excludeFields key is
     * "advertiser".
     */
    @Override
    public void realmSet$advertiser(Advertiser value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("advertiser")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.advertiserIndex);
                return;
            }

            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.getTable().setLink(columnInfo.advertiserIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.advertiserIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.advertiserIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads brandImage as an optional string. Its contents are not interpreted here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$brandImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandImageIndex);
    }

    /**
     * Writes brandImage following the realmSet$name two-path pattern.
     */
    @Override
    public void realmSet$brandImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.brandImageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandImageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandImageIndex, value);
        }
    }

    /**
     * Returns the cached RealmList over the areas link list, creating it on first use, as
     * realmGet$cities does.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Area> realmGet$areas() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (areasRealmList != null) {
            return areasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.areasIndex);
            areasRealmList = new RealmList<Area>(Area.class, osList, proxyState.getRealm$realm());
            return areasRealmList;
        }
    }

    /**
     * Replaces the areas list with the same steps as realmSet$cities: unmanaged lists get their
     * Areas copied in during construction, then the stored list is emptied and refilled after
     * checks on each element.
     */
    @Override
    public void realmSet$areas(RealmList<Area> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("areas")) {
                return;
            }

            // Managed lists skip the copy step. For unmanaged ones, each unmanaged Area becomes a
            // managed copy in this Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Area> original = value;
                value = new RealmList<Area>();
                for (Area item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Common write path for construction and regular calls. A null value ends with an empty
        // list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.areasIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached RealmList over the wrappings link list, built on the first call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Wrapping> realmGet$wrappings() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (wrappingsRealmList != null) {
            return wrappingsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.wrappingsIndex);
            wrappingsRealmList = new RealmList<Wrapping>(Wrapping.class, osList, proxyState.getRealm$realm());
            return wrappingsRealmList;
        }
    }

    /**
     * Replaces the wrappings list, following the same rules as realmSet$cities, with Wrapping
     * elements and "wrappings" as the excludeFields key.
     */
    @Override
    public void realmSet$wrappings(RealmList<Wrapping> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("wrappings")) {
                return;
            }

            // Copies unmanaged Wrapping items in during construction so that the checks below
            // accept them.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Wrapping> original = value;
                value = new RealmList<Wrapping>();
                for (Wrapping item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Clears the native list and appends each element's row index. A foreign-Realm or
        // unmanaged element throws.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.wrappingsIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the optional minimumRate string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$minimumRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minimumRateIndex);
    }

    /**
     * Writes minimumRate using the shared optional-string setter logic.
     */
    @Override
    public void realmSet$minimumRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minimumRateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.minimumRateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minimumRateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.minimumRateIndex, value);
        }
    }

    /**
     * Reads the optional maximumRate string. No ordering against minimumRate is checked.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$maximumRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maximumRateIndex);
    }

    /**
     * Writes maximumRate. During construction it is a default write; afterwards the Realm is
     * validated first.
     */
    @Override
    public void realmSet$maximumRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maximumRateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maximumRateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maximumRateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.maximumRateIndex, value);
        }
    }

    /**
     * Reads maximumEarningRate as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$maximumEarningRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maximumEarningRateIndex);
    }

    /**
     * Writes maximumEarningRate following the realmSet$name pattern.
     */
    @Override
    public void realmSet$maximumEarningRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maximumEarningRateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maximumEarningRateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maximumEarningRateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.maximumEarningRateIndex, value);
        }
    }

    /**
     * Reads maximumEarningAmount as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$maximumEarningAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maximumEarningAmountIndex);
    }

    /**
     * Writes maximumEarningAmount. Null clears the cell on either path.
     */
    @Override
    public void realmSet$maximumEarningAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maximumEarningAmountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maximumEarningAmountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maximumEarningAmountIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.maximumEarningAmountIndex, value);
        }
    }

    /**
     * isAllAreas is a required boolean column, so it is read without a null check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isAllAreas() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAllAreasIndex);
    }

    /**
     * The parameter is a primitive, so there is no null branch. Otherwise this follows the
     * realmSet$name pattern: a default write during construction, a direct row write after it.
     */
    @Override
    public void realmSet$isAllAreas(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-time value is stored as a default only when acceptDefaultValue
            // allowed it above.
            row.getTable().setBoolean(columnInfo.isAllAreasIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAllAreasIndex, value);
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the table layout that this proxy's accessors expect.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares each property with the arguments (name, type, isPrimaryKey, isIndexed, isRequired).
     * The order matches FIELD_NAMES and the CampaignColumnInfo constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Campaign");
        // id is the indexed integer primary key and is not required, which is why the getter and
        // the lookups handle a null key.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("clientAppType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("earningType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("distance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("minimumRevenue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maximumRevenue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("budgetCurrencyCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("budget", RealmFieldType.STRING, false, false, false);
        // OBJECT properties hold one link, and the LIST properties cities, areas and wrappings
        // hold ordered links. Target classes are named by their schema class names.
        builder.addPersistedLinkProperty("startDate", RealmFieldType.OBJECT, "StartDate");
        builder.addPersistedLinkProperty("endDate", RealmFieldType.OBJECT, "EndDate");
        builder.addPersistedLinkProperty("country", RealmFieldType.OBJECT, "Country");
        builder.addPersistedLinkProperty("city", RealmFieldType.OBJECT, "City");
        // cities targets the same City class as the single city link, but it is a separate column.
        builder.addPersistedLinkProperty("cities", RealmFieldType.LIST, "City");
        builder.addPersistedLinkProperty("advertiser", RealmFieldType.OBJECT, "Advertiser");
        builder.addPersistedProperty("brandImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("areas", RealmFieldType.LIST, "Area");
        builder.addPersistedLinkProperty("wrappings", RealmFieldType.LIST, "Wrapping");
        builder.addPersistedProperty("minimumRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maximumRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maximumEarningRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maximumEarningAmount", RealmFieldType.STRING, false, false, false);
        // isAllAreas is the only required property here. Both JSON readers therefore reject a JSON
        // null for it.
        builder.addPersistedProperty("isAllAreas", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the supplied schema, not against the builder above.
     */
    public static CampaignColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CampaignColumnInfo(schemaInfo);
    }

    /**
     * Realm stores model tables under a "class_" prefix, so the Campaign table is
     * "class_Campaign".
     */
    public static String getTableName() {
        return "class_Campaign";
    }

    /**
     * Returns the shared unmodifiable name list; attempts to modify it throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSONObject into a managed Campaign. With update true it first looks for a row whose
     * key matches the JSON id and binds a proxy to it without defaults. Otherwise, or when no row
     * matches, it creates a row keyed by id, throwing if the "id" key is absent. Keys present in
     * the JSON are then written through the setters; absent keys leave the stored values as they
     * were.
     */
    @SuppressWarnings("cast")
    public static th.co.taldanex.flareapp.data.models.Campaign createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields that the JSON will set, so construction skips their defaults.
        // The capacity of 8 matches the eight link fields checked below.
        final List<String> excludeFields = new ArrayList<String>(8);
        th.co.taldanex.flareapp.data.models.Campaign obj = null;
        // Update path: search the primary key column for an existing row first.
        if (update) {
            Table table = realm.getTable(th.co.taldanex.flareapp.data.models.Campaign.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true for a missing key as well as for JSON null, so both cases
            // search for the row whose key is null.
            final long rowIndex = json.isNull("id") ? table.findFirstNull(pkColumnIndex) : table.findFirstLong(pkColumnIndex, json.getLong("id"));
            // Table.NO_MATCH means no row has this key; obj stays null and a row is created below.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads this thread-local context. clear() in finally keeps
                // the row from leaking into the next construction, even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(th.co.taldanex.flareapp.data.models.Campaign.class), false, Collections.<String> emptyList());
                    obj = new io.realm.CampaignRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no existing row matched.
        if (obj == null) {
            // Each link key present in the JSON goes into excludeFields, so construction leaves
            // that link alone for the JSON value written later.
            if (json.has("startDate")) {
                excludeFields.add("startDate");
            }
            if (json.has("endDate")) {
                excludeFields.add("endDate");
            }
            if (json.has("country")) {
                excludeFields.add("country");
            }
            if (json.has("city")) {
                excludeFields.add("city");
            }
            if (json.has("cities")) {
                excludeFields.add("cities");
            }
            if (json.has("advertiser")) {
                excludeFields.add("advertiser");
            }
            if (json.has("areas")) {
                excludeFields.add("areas");
            }
            if (json.has("wrappings")) {
                excludeFields.add("wrappings");
            }
            // Unlike the update lookup above, creation requires the "id" key to be present, though
            // it may be null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id creates the row with a null primary key. acceptDefault true
                    // lets construction-time values in, except for the excludeFields links.
                    obj = (io.realm.CampaignRealmProxy) realm.createObjectInternal(th.co.taldanex.flareapp.data.models.Campaign.class, null, true, excludeFields);
                } else {
                    // The key is read as an int to match the Integer id property.
                    obj = (io.realm.CampaignRealmProxy) realm.createObjectInternal(th.co.taldanex.flareapp.data.models.Campaign.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // On the update path a missing id can still match a row keyed null and avoid this
                // exception. It is thrown only when a new row is needed.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // obj is a fully constructed managed proxy on both paths, so the setters below write
        // straight to the row.
        final CampaignRealmProxyInterface objProxy = (CampaignRealmProxyInterface) obj;
        // Optional strings are written only when their key exists, and an explicit JSON null
        // stores null. For example, {"id":1,"name":null} clears name and leaves description as it
        // was.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("clientAppType")) {
            if (json.isNull("clientAppType")) {
                objProxy.realmSet$clientAppType(null);
            } else {
                objProxy.realmSet$clientAppType((String) json.getString("clientAppType"));
            }
        }
        if (json.has("earningType")) {
            if (json.isNull("earningType")) {
                objProxy.realmSet$earningType(null);
            } else {
                objProxy.realmSet$earningType((String) json.getString("earningType"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                objProxy.realmSet$distance(null);
            } else {
                objProxy.realmSet$distance((String) json.getString("distance"));
            }
        }
        if (json.has("minimumRevenue")) {
            if (json.isNull("minimumRevenue")) {
                objProxy.realmSet$minimumRevenue(null);
            } else {
                objProxy.realmSet$minimumRevenue((String) json.getString("minimumRevenue"));
            }
        }
        if (json.has("maximumRevenue")) {
            if (json.isNull("maximumRevenue")) {
                objProxy.realmSet$maximumRevenue(null);
            } else {
                objProxy.realmSet$maximumRevenue((String) json.getString("maximumRevenue"));
            }
        }
        if (json.has("budgetCurrencyCode")) {
            if (json.isNull("budgetCurrencyCode")) {
                objProxy.realmSet$budgetCurrencyCode(null);
            } else {
                objProxy.realmSet$budgetCurrencyCode((String) json.getString("budgetCurrencyCode"));
            }
        }
        if (json.has("budget")) {
            if (json.isNull("budget")) {
                objProxy.realmSet$budget(null);
            } else {
                objProxy.realmSet$budget((String) json.getString("budget"));
            }
        }
        // A nested object is created or updated by its own proxy with the same update flag and
        // then linked. A JSON null clears the link.
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                objProxy.realmSet$startDate(null);
            } else {
                // getJSONObject throws JSONException if the value is not an object.
                StartDate startDateObj = StartDateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("startDate"), update);
                objProxy.realmSet$startDate(startDateObj);
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                objProxy.realmSet$endDate(null);
            } else {
                EndDate endDateObj = EndDateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("endDate"), update);
                objProxy.realmSet$endDate(endDateObj);
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                Country countryObj = CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("country"), update);
                objProxy.realmSet$country(countryObj);
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                City cityObj = CityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("city"), update);
                objProxy.realmSet$city(cityObj);
            }
        }
        // JSON null empties the cities list through realmSet$cities(null).
        if (json.has("cities")) {
            if (json.isNull("cities")) {
                objProxy.realmSet$cities(null);
            } else {
                // The stored list is cleared before appending, so the JSON array replaces its
                // contents; an empty array leaves the list empty.
                objProxy.realmGet$cities().clear();
                JSONArray array = json.getJSONArray("cities");
                for (int i = 0; i < array.length(); i++) {
                    City item = CityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$cities().add(item);
                }
            }
        }
        if (json.has("advertiser")) {
            if (json.isNull("advertiser")) {
                objProxy.realmSet$advertiser(null);
            } else {
                Advertiser advertiserObj = AdvertiserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("advertiser"), update);
                objProxy.realmSet$advertiser(advertiserObj);
            }
        }
        if (json.has("brandImage")) {
            if (json.isNull("brandImage")) {
                objProxy.realmSet$brandImage(null);
            } else {
                objProxy.realmSet$brandImage((String) json.getString("brandImage"));
            }
        }
        if (json.has("areas")) {
            if (json.isNull("areas")) {
                objProxy.realmSet$areas(null);
            } else {
                objProxy.realmGet$areas().clear();
                JSONArray array = json.getJSONArray("areas");
                for (int i = 0; i < array.length(); i++) {
                    Area item = AreaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$areas().add(item);
                }
            }
        }
        if (json.has("wrappings")) {
            if (json.isNull("wrappings")) {
                objProxy.realmSet$wrappings(null);
            } else {
                objProxy.realmGet$wrappings().clear();
                JSONArray array = json.getJSONArray("wrappings");
                for (int i = 0; i < array.length(); i++) {
                    Wrapping item = WrappingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$wrappings().add(item);
                }
            }
        }
        if (json.has("minimumRate")) {
            if (json.isNull("minimumRate")) {
                objProxy.realmSet$minimumRate(null);
            } else {
                objProxy.realmSet$minimumRate((String) json.getString("minimumRate"));
            }
        }
        if (json.has("maximumRate")) {
            if (json.isNull("maximumRate")) {
                objProxy.realmSet$maximumRate(null);
            } else {
                objProxy.realmSet$maximumRate((String) json.getString("maximumRate"));
            }
        }
        if (json.has("maximumEarningRate")) {
            if (json.isNull("maximumEarningRate")) {
                objProxy.realmSet$maximumEarningRate(null);
            } else {
                objProxy.realmSet$maximumEarningRate((String) json.getString("maximumEarningRate"));
            }
        }
        if (json.has("maximumEarningAmount")) {
            if (json.isNull("maximumEarningAmount")) {
                objProxy.realmSet$maximumEarningAmount(null);
            } else {
                objProxy.realmSet$maximumEarningAmount((String) json.getString("maximumEarningAmount"));
            }
        }
        // isAllAreas is required, so JSON null throws IllegalArgumentException after the fields
        // before it have already been written. A missing key leaves the stored value.
        if (json.has("isAllAreas")) {
            if (json.isNull("isAllAreas")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAllAreas' to null.");
            } else {
                objProxy.realmSet$isAllAreas((boolean) json.getBoolean("isAllAreas"));
            }
        }
        // Returns either the existing row's proxy, now updated, or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from a JsonReader into a new unmanaged Campaign, then copies it into
     * the Realm with copyToRealm. Unknown keys are skipped, and "id" may appear anywhere in the
     * object. There is no update path; copyToRealm decides what happens with an id already in use.
     */
    @SuppressWarnings("cast")
    public static th.co.taldanex.flareapp.data.models.Campaign createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether an "id" name was seen; a null value counts.
        boolean jsonHasPrimaryKey = false;
        // The values are staged on this unmanaged instance and reach the Realm only at the final
        // copyToRealm.
        final th.co.taldanex.flareapp.data.models.Campaign obj = new th.co.taldanex.flareapp.data.models.Campaign();
        final CampaignRealmProxyInterface objProxy = (CampaignRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek lets a JSON null be consumed with skipValue, since nextInt throws on a null
                // token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for null ids too, because a key that is present but null is still a key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("clientAppType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientAppType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientAppType(null);
                }
            } else if (name.equals("earningType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$earningType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$earningType(null);
                }
            } else if (name.equals("distance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$distance((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$distance(null);
                }
            } else if (name.equals("minimumRevenue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$minimumRevenue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$minimumRevenue(null);
                }
            } else if (name.equals("maximumRevenue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maximumRevenue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maximumRevenue(null);
                }
            } else if (name.equals("budgetCurrencyCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$budgetCurrencyCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$budgetCurrencyCode(null);
                }
            } else if (name.equals("budget")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$budget((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$budget(null);
                }
            } else if (name.equals("startDate")) {
                // Link fields test for null first; anything else is handed to the nested proxy's
                // reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startDate(null);
                } else {
                    // StartDateRealmProxy reads the nested object from this same reader, so the
                    // stream is past it before the next name is read.
                    StartDate startDateObj = StartDateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$startDate(startDateObj);
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endDate(null);
                } else {
                    EndDate endDateObj = EndDateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$endDate(endDateObj);
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                } else {
                    Country countryObj = CountryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$country(countryObj);
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    City cityObj = CityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$city(cityObj);
                }
            } else if (name.equals("cities")) {
                // A null array leaves cities null on the staged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cities(null);
                } else {
                    // A fresh RealmList is installed before reading, and each parsed City is
                    // appended through the getter. beginArray and endArray must bracket the loop
                    // to keep the reader aligned.
                    objProxy.realmSet$cities(new RealmList<City>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        City item = CityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$cities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("advertiser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$advertiser(null);
                } else {
                    Advertiser advertiserObj = AdvertiserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$advertiser(advertiserObj);
                }
            } else if (name.equals("brandImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$brandImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$brandImage(null);
                }
            } else if (name.equals("areas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$areas(null);
                } else {
                    objProxy.realmSet$areas(new RealmList<Area>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Area item = AreaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$areas().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("wrappings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$wrappings(null);
                } else {
                    objProxy.realmSet$wrappings(new RealmList<Wrapping>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Wrapping item = WrappingRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$wrappings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("minimumRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$minimumRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$minimumRate(null);
                }
            } else if (name.equals("maximumRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maximumRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maximumRate(null);
                }
            } else if (name.equals("maximumEarningRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maximumEarningRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maximumEarningRate(null);
                }
            } else if (name.equals("maximumEarningAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maximumEarningAmount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maximumEarningAmount(null);
                }
            } else if (name.equals("isAllAreas")) {
                // skipValue consumes the null token before the exception, though parsing stops
                // here either way.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAllAreas' to null.");
                } else {
                    objProxy.realmSet$isAllAreas((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised names are skipped together with their whole value, whether nested
                // or not.
                reader.skipValue();
            }
        }
        // Closes the object so that the caller's reader resumes after it.
        reader.endObject();
        // Checked only after endObject, so a missing id is reported after the whole object has
        // been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the staged Campaign and its linked objects into this Realm and returns the
        // managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for putting a model object into this Realm. Objects already managed by a Realm
     * on the same path come back unchanged, objects from a Realm on another thread are rejected,
     * and objects already in cache return their earlier copy. With update true, an existing row
     * with the same id is bound and overwritten by update; otherwise, or with no match, copy
     * creates a new row.
     */
    public static th.co.taldanex.flareapp.data.models.Campaign copyOrUpdate(Realm realm, th.co.taldanex.flareapp.data.models.Campaign object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already be managed. A plain model instance skips straight to the cache
        // and copy steps.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Thread is checked before path, so an object from the same file but another
                // thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm's data, so it is
                // returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here so that the update branch can bind the existing row for the proxy
        // constructor.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed results for the whole copy operation, so a
        // source reached twice, for example through two links, is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (th.co.taldanex.flareapp.data.models.Campaign) cachedRealmObject;
        } else {
            th.co.taldanex.flareapp.data.models.Campaign realmObject = null;
            // canUpdate becomes false when no row has this id, switching the result to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(th.co.taldanex.flareapp.data.models.Campaign.class);
                final long pkColumnIndex = table.getPrimaryKey();
                final Number primaryKeyValue = ((CampaignRealmProxyInterface) object).realmGet$id();
                // A null id searches for the row whose key is null.
                final long rowIndex = primaryKeyValue == null ? table.findFirstNull(pkColumnIndex) : table.findFirstLong(pkColumnIndex, primaryKeyValue.longValue());
                // Table.NO_MATCH means no existing row, so a new one must be created.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The row is bound with defaults off, so construction does not touch the
                        // stored values before update overwrites them.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(th.co.taldanex.flareapp.data.models.Campaign.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.CampaignRealmProxy();
                        // The bound proxy is cached before update runs, so links back to this
                        // object resolve to it instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // copy receives the original update flag and passes it on to nested copyOrUpdate
            // calls.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies the remaining 23 properties across. The
     * row is created with defaults off, and the new proxy is cached under newObject before links
     * are followed, so a cycle back to newObject reuses this row. Each linked object is taken from
     * cache if present, or otherwise passed to its proxy's copyOrUpdate with the same update flag.
     */
    public static th.co.taldanex.flareapp.data.models.Campaign copy(Realm realm, th.co.taldanex.flareapp.data.models.Campaign newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Repeated as a guard because copy is public and may be called directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (th.co.taldanex.flareapp.data.models.Campaign) cachedRealmObject;
        } else {
            // acceptDefault false and an empty exclusion list: construction-time values are not
            // written, and the fields are set from the source below.
            th.co.taldanex.flareapp.data.models.Campaign realmObject = realm.createObjectInternal(th.co.taldanex.flareapp.data.models.Campaign.class, ((CampaignRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Caching before the link fields are processed is what breaks cycles between linked
            // objects.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            CampaignRealmProxyInterface realmObjectSource = (CampaignRealmProxyInterface) newObject;
            CampaignRealmProxyInterface realmObjectCopy = (CampaignRealmProxyInterface) realmObject;

            // Scalar properties are copied one to one through the managed setters. Null strings
            // store null.
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$clientAppType(realmObjectSource.realmGet$clientAppType());
            realmObjectCopy.realmSet$earningType(realmObjectSource.realmGet$earningType());
            realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
            realmObjectCopy.realmSet$minimumRevenue(realmObjectSource.realmGet$minimumRevenue());
            realmObjectCopy.realmSet$maximumRevenue(realmObjectSource.realmGet$maximumRevenue());
            realmObjectCopy.realmSet$budgetCurrencyCode(realmObjectSource.realmGet$budgetCurrencyCode());
            realmObjectCopy.realmSet$budget(realmObjectSource.realmGet$budget());

            // A null link stays null. Otherwise the cached copy is preferred, so an object shared
            // by several links becomes one row.
            StartDate startDateObj = realmObjectSource.realmGet$startDate();
            if (startDateObj == null) {
                realmObjectCopy.realmSet$startDate(null);
            } else {
                // cache.get is keyed by the source object, so it finds copies made earlier in this
                // same operation.
                StartDate cachestartDate = (StartDate) cache.get(startDateObj);
                if (cachestartDate != null) {
                    realmObjectCopy.realmSet$startDate(cachestartDate);
                } else {
                    // Not yet copied: the nested proxy decides between update and insert for
                    // StartDate using the same update flag.
                    realmObjectCopy.realmSet$startDate(StartDateRealmProxy.copyOrUpdate(realm, startDateObj, update, cache));
                }
            }

            EndDate endDateObj = realmObjectSource.realmGet$endDate();
            if (endDateObj == null) {
                realmObjectCopy.realmSet$endDate(null);
            } else {
                EndDate cacheendDate = (EndDate) cache.get(endDateObj);
                if (cacheendDate != null) {
                    realmObjectCopy.realmSet$endDate(cacheendDate);
                } else {
                    realmObjectCopy.realmSet$endDate(EndDateRealmProxy.copyOrUpdate(realm, endDateObj, update, cache));
                }
            }

            Country countryObj = realmObjectSource.realmGet$country();
            if (countryObj == null) {
                realmObjectCopy.realmSet$country(null);
            } else {
                Country cachecountry = (Country) cache.get(countryObj);
                if (cachecountry != null) {
                    realmObjectCopy.realmSet$country(cachecountry);
                } else {
                    realmObjectCopy.realmSet$country(CountryRealmProxy.copyOrUpdate(realm, countryObj, update, cache));
                }
            }

            City cityObj = realmObjectSource.realmGet$city();
            if (cityObj == null) {
                realmObjectCopy.realmSet$city(null);
            } else {
                City cachecity = (City) cache.get(cityObj);
                if (cachecity != null) {
                    realmObjectCopy.realmSet$city(cachecity);
                } else {
                    realmObjectCopy.realmSet$city(CityRealmProxy.copyOrUpdate(realm, cityObj, update, cache));
                }
            }

            // A null source list leaves the new row's list as it was created. Otherwise the target
            // list is cleared and refilled in source order.
            RealmList<City> citiesList = realmObjectSource.realmGet$cities();
            if (citiesList != null) {
                RealmList<City> citiesRealmList = realmObjectCopy.realmGet$cities();
                // The row is new, but its list is cleared first in case construction put anything
                // in it.
                citiesRealmList.clear();
                for (int i = 0; i < citiesList.size(); i++) {
                    City citiesItem = citiesList.get(i);
                    City cachecities = (City) cache.get(citiesItem);
                    if (cachecities != null) {
                        citiesRealmList.add(cachecities);
                    } else {
                        citiesRealmList.add(CityRealmProxy.copyOrUpdate(realm, citiesItem, update, cache));
                    }
                }
            }

            // Handled like the other single links: cache first, then the nested copyOrUpdate.
            Advertiser advertiserObj = realmObjectSource.realmGet$advertiser();
            if (advertiserObj == null) {
                realmObjectCopy.realmSet$advertiser(null);
            } else {
                Advertiser cacheadvertiser = (Advertiser) cache.get(advertiserObj);
                if (cacheadvertiser != null) {
                    realmObjectCopy.realmSet$advertiser(cacheadvertiser);
                } else {
                    realmObjectCopy.realmSet$advertiser(AdvertiserRealmProxy.copyOrUpdate(realm, advertiserObj, update, cache));
                }
            }

            // brandImage sits between the link fields only because the copy follows schema order.
            realmObjectCopy.realmSet$brandImage(realmObjectSource.realmGet$brandImage());

            // Same fill logic as cities, resolving each Area through cache or
            // AreaRealmProxy.copyOrUpdate.
            RealmList<Area> areasList = realmObjectSource.realmGet$areas();
            if (areasList != null) {
                RealmList<Area> areasRealmList = realmObjectCopy.realmGet$areas();
                areasRealmList.clear();
                for (int i = 0; i < areasList.size(); i++) {
                    Area areasItem = areasList.get(i);
                    Area cacheareas = (Area) cache.get(areasItem);
                    if (cacheareas != null) {
                        areasRealmList.add(cacheareas);
                    } else {
                        areasRealmList.add(AreaRealmProxy.copyOrUpdate(realm, areasItem, update, cache));
                    }
                }
            }

            // Same fill logic for wrappings. Duplicate entries in the source produce duplicate
            // links to one copied row.
            RealmList<Wrapping> wrappingsList = realmObjectSource.realmGet$wrappings();
            if (wrappingsList != null) {
                RealmList<Wrapping> wrappingsRealmList = realmObjectCopy.realmGet$wrappings();
                wrappingsRealmList.clear();
                for (int i = 0; i < wrappingsList.size(); i++) {
                    Wrapping wrappingsItem = wrappingsList.get(i);
                    Wrapping cachewrappings = (Wrapping) cache.get(wrappingsItem);
                    if (cachewrappings != null) {
                        wrappingsRealmList.add(cachewrappings);
                    } else {
                        wrappingsRealmList.add(WrappingRealmProxy.copyOrUpdate(realm, wrappingsItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$minimumRate(realmObjectSource.realmGet$minimumRate());
            realmObjectCopy.realmSet$maximumRate(realmObjectSource.realmGet$maximumRate());
            realmObjectCopy.realmSet$maximumEarningRate(realmObjectSource.realmGet$maximumEarningRate());
            realmObjectCopy.realmSet$maximumEarningAmount(realmObjectSource.realmGet$maximumEarningAmount());
            // isAllAreas is a primitive and is copied without a null check.
            realmObjectCopy.realmSet$isAllAreas(realmObjectSource.realmGet$isAllAreas());
            return realmObject;
        }
    }

    /**
     * Writes an object as a new row through native table calls, without building proxies, and
     * returns its row index. An object already managed by a Realm on the same path just returns
     * its own row index. If the id is already in use, including a second null id,
     * throwDuplicatePrimaryKeyException throws. Null strings and null links are skipped, so those
     * cells keep the new row's initial contents.
     */
    public static long insert(Realm realm, th.co.taldanex.flareapp.data.models.Campaign object, Map<RealmModel,Long> cache) {
        // An existing proxy on this Realm's file needs no write; its row index is the result.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // Table, native pointer, column info and key column are fetched per call; the batch
        // version below fetches them once.
        Table table = realm.getTable(th.co.taldanex.flareapp.data.models.Campaign.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from the live schema, not from a cached copy in this proxy.
        CampaignColumnInfo columnInfo = (CampaignColumnInfo) realm.getSchema().getColumnInfo(th.co.taldanex.flareapp.data.models.Campaign.class);
        long pkColumnIndex = table.getPrimaryKey();
        CampaignRealmProxyInterface object_CampaignRealmProxyInterface = (CampaignRealmProxyInterface) object;
        Integer primaryKeyValue = object_CampaignRealmProxyInterface.realmGet$id();
        // -1 is what the native find calls return when no row matches. It is also the one value
        // that leads to creating a row.
        long objKey = -1;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_CampaignRealmProxyInterface.realmGet$id());
        }
        // Only a miss creates the row keyed by id.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, object_CampaignRealmProxyInterface.realmGet$id());
        } else {
            // Any match means the key is taken. insert does not overwrite existing rows.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are written, so a linked object that points back here gets this row
        // index instead of being inserted again.
        cache.put(object, objKey);
        // The row is freshly created, so a null string is simply not written.
        String realmGet$name = object_CampaignRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }
        String realmGet$description = object_CampaignRealmProxyInterface.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        }
        String realmGet$clientAppType = object_CampaignRealmProxyInterface.realmGet$clientAppType();
        if (realmGet$clientAppType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientAppTypeIndex, objKey, realmGet$clientAppType, false);
        }
        String realmGet$earningType = object_CampaignRealmProxyInterface.realmGet$earningType();
        if (realmGet$earningType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningTypeIndex, objKey, realmGet$earningType, false);
        }
        String realmGet$distance = object_CampaignRealmProxyInterface.realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distanceIndex, objKey, realmGet$distance, false);
        }
        String realmGet$minimumRevenue = object_CampaignRealmProxyInterface.realmGet$minimumRevenue();
        if (realmGet$minimumRevenue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minimumRevenueIndex, objKey, realmGet$minimumRevenue, false);
        }
        String realmGet$maximumRevenue = object_CampaignRealmProxyInterface.realmGet$maximumRevenue();
        if (realmGet$maximumRevenue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maximumRevenueIndex, objKey, realmGet$maximumRevenue, false);
        }
        String realmGet$budgetCurrencyCode = object_CampaignRealmProxyInterface.realmGet$budgetCurrencyCode();
        if (realmGet$budgetCurrencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.budgetCurrencyCodeIndex, objKey, realmGet$budgetCurrencyCode, false);
        }
        String realmGet$budget = object_CampaignRealmProxyInterface.realmGet$budget();
        if (realmGet$budget != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.budgetIndex, objKey, realmGet$budget, false);
        }

        // A linked object reuses a row index cached earlier in this call. Otherwise it is inserted
        // by its own proxy, and the returned index is linked.
        StartDate startDateObj = object_CampaignRealmProxyInterface.realmGet$startDate();
        if (startDateObj != null) {
            // cache is keyed by the source object, so one object shared by two links gets one row.
            Long cachestartDate = cache.get(startDateObj);
            if (cachestartDate == null) {
                cachestartDate = StartDateRealmProxy.insert(realm, startDateObj, cache);
            }
            // nativeSetLink stores the linked row index. The final false means the write is not a
            // default.
            Table.nativeSetLink(tableNativePtr, columnInfo.startDateIndex, objKey, cachestartDate, false);
        }

        EndDate endDateObj = object_CampaignRealmProxyInterface.realmGet$endDate();
        if (endDateObj != null) {
            Long cacheendDate = cache.get(endDateObj);
            if (cacheendDate == null) {
                cacheendDate = EndDateRealmProxy.insert(realm, endDateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.endDateIndex, objKey, cacheendDate, false);
        }

        Country countryObj = object_CampaignRealmProxyInterface.realmGet$country();
        if (countryObj != null) {
            Long cachecountry = cache.get(countryObj);
            if (cachecountry == null) {
                cachecountry = CountryRealmProxy.insert(realm, countryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, objKey, cachecountry, false);
        }

        City cityObj = object_CampaignRealmProxyInterface.realmGet$city();
        if (cityObj != null) {
            Long cachecity = cache.get(cityObj);
            if (cachecity == null) {
                cachecity = CityRealmProxy.insert(realm, cityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, objKey, cachecity, false);
        }

        // A null list is skipped, leaving the new row's list empty.
        RealmList<City> citiesList = object_CampaignRealmProxyInterface.realmGet$cities();
        if (citiesList != null) {
            // The row is new, so the list is appended to without clearing.
            OsList citiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.citiesIndex);
            for (City citiesItem : citiesList) {
                Long cacheitem = cache.get(citiesItem);
                if (cacheitem == null) {
                    cacheitem = CityRealmProxy.insert(realm, citiesItem, cache);
                }
                // Items are appended in source order; a repeated item links the same row again.
                citiesOsList.addRow(cacheitem);
            }
        }

        Advertiser advertiserObj = object_CampaignRealmProxyInterface.realmGet$advertiser();
        if (advertiserObj != null) {
            Long cacheadvertiser = cache.get(advertiserObj);
            if (cacheadvertiser == null) {
                cacheadvertiser = AdvertiserRealmProxy.insert(realm, advertiserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.advertiserIndex, objKey, cacheadvertiser, false);
        }

        String realmGet$brandImage = object_CampaignRealmProxyInterface.realmGet$brandImage();
        if (realmGet$brandImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandImageIndex, objKey, realmGet$brandImage, false);
        }

        // Areas follow the cities pattern: cached row index or a recursive AreaRealmProxy.insert.
        RealmList<Area> areasList = object_CampaignRealmProxyInterface.realmGet$areas();
        if (areasList != null) {
            OsList areasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.areasIndex);
            for (Area areasItem : areasList) {
                Long cacheitem = cache.get(areasItem);
                if (cacheitem == null) {
                    cacheitem = AreaRealmProxy.insert(realm, areasItem, cache);
                }
                areasOsList.addRow(cacheitem);
            }
        }

        // Wrappings follow the cities pattern with WrappingRealmProxy.insert.
        RealmList<Wrapping> wrappingsList = object_CampaignRealmProxyInterface.realmGet$wrappings();
        if (wrappingsList != null) {
            OsList wrappingsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.wrappingsIndex);
            for (Wrapping wrappingsItem : wrappingsList) {
                Long cacheitem = cache.get(wrappingsItem);
                if (cacheitem == null) {
                    cacheitem = WrappingRealmProxy.insert(realm, wrappingsItem, cache);
                }
                wrappingsOsList.addRow(cacheitem);
            }
        }

        String realmGet$minimumRate = object_CampaignRealmProxyInterface.realmGet$minimumRate();
        if (realmGet$minimumRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minimumRateIndex, objKey, realmGet$minimumRate, false);
        }
        String realmGet$maximumRate = object_CampaignRealmProxyInterface.realmGet$maximumRate();
        if (realmGet$maximumRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maximumRateIndex, objKey, realmGet$maximumRate, false);
        }
        String realmGet$maximumEarningRate = object_CampaignRealmProxyInterface.realmGet$maximumEarningRate();
        if (realmGet$maximumEarningRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maximumEarningRateIndex, objKey, realmGet$maximumEarningRate, false);
        }
        String realmGet$maximumEarningAmount = object_CampaignRealmProxyInterface.realmGet$maximumEarningAmount();
        if (realmGet$maximumEarningAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maximumEarningAmountIndex, objKey, realmGet$maximumEarningAmount, false);
        }
        // The primitive boolean is written unconditionally, false included.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllAreasIndex, objKey, object_CampaignRealmProxyInterface.realmGet$isAllAreas(), false);
        // Returns the created row index, which callers use as the link target.
        return objKey;
    }

    /**
     * Bulk form of insert. The table, column info and key column are looked up once for the whole
     * iterator. Objects already in cache are skipped, managed objects on the same path are only
     * recorded, and the rest are written as in the single insert. A duplicate id still throws
     * partway through the batch, after earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(th.co.taldanex.flareapp.data.models.Campaign.class);
        long tableNativePtr = table.getNativePtr();
        CampaignColumnInfo columnInfo = (CampaignColumnInfo) realm.getSchema().getColumnInfo(th.co.taldanex.flareapp.data.models.Campaign.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        // The iterator is consumed to the end unless an exception stops it.
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything other than a
            // Campaign.
            object = (th.co.taldanex.flareapp.data.models.Campaign) objects.next();
            // An object already written in this call, according to cache, is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A managed object on the same file is recorded with its own row index so that
                    // later links to it resolve, and nothing is written.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                CampaignRealmProxyInterface object_CampaignRealmProxyInterface = (CampaignRealmProxyInterface) object;
                long objKey = -1;
                // Key lookup and duplicate check match the single insert.
                Integer primaryKeyValue = object_CampaignRealmProxyInterface.realmGet$id();
                if (primaryKeyValue == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_CampaignRealmProxyInterface.realmGet$id());
                }
                // -1 means no row with this key, so the row is created; any other result throws as
                // a duplicate.
                if (objKey == -1) {
                    objKey = OsObject.createRowWithPrimaryKey(table, object_CampaignRealmProxyInterface.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the links are processed so that back-references reuse this row.
                cache.put(object, objKey);
                String realmGet$name = object_CampaignRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                }
                String realmGet$description = object_CampaignRealmProxyInterface.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
                }
                String realmGet$clientAppType = object_CampaignRealmProxyInterface.realmGet$clientAppType();
                if (realmGet$clientAppType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientAppTypeIndex, objKey, realmGet$clientAppType, false);
                }
                String realmGet$earningType = object_CampaignRealmProxyInterface.realmGet$earningType();
                if (realmGet$earningType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningTypeIndex, objKey, realmGet$earningType, false);
                }
                String realmGet$distance = object_CampaignRealmProxyInterface.realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.distanceIndex, objKey, realmGet$distance, false);
                }
                String realmGet$minimumRevenue = object_CampaignRealmProxyInterface.realmGet$minimumRevenue();
                if (realmGet$minimumRevenue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minimumRevenueIndex, objKey, realmGet$minimumRevenue, false);
                }
                String realmGet$maximumRevenue = object_CampaignRealmProxyInterface.realmGet$maximumRevenue();
                if (realmGet$maximumRevenue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maximumRevenueIndex, objKey, realmGet$maximumRevenue, false);
                }
                String realmGet$budgetCurrencyCode = object_CampaignRealmProxyInterface.realmGet$budgetCurrencyCode();
                if (realmGet$budgetCurrencyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.budgetCurrencyCodeIndex, objKey, realmGet$budgetCurrencyCode, false);
                }
                String realmGet$budget = object_CampaignRealmProxyInterface.realmGet$budget();
                if (realmGet$budget != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.budgetIndex, objKey, realmGet$budget, false);
                }

                // Links follow the single insert, but are written through table.setLink instead of
                // the native static call.
                StartDate startDateObj = object_CampaignRealmProxyInterface.realmGet$startDate();
                if (startDateObj != null) {
                    Long cachestartDate = cache.get(startDateObj);
                    if (cachestartDate == null) {
                        cachestartDate = StartDateRealmProxy.insert(realm, startDateObj, cache);
                    }
                    // The final false marks the link as a regular, non-default write.
                    table.setLink(columnInfo.startDateIndex, objKey, cachestartDate, false);
                }

                EndDate endDateObj = object_CampaignRealmProxyInterface.realmGet$endDate();
                if (endDateObj != null) {
                    Long cacheendDate = cache.get(endDateObj);
                    if (cacheendDate == null) {
                        cacheendDate = EndDateRealmProxy.insert(realm, endDateObj, cache);
                    }
                    table.setLink(columnInfo.endDateIndex, objKey, cacheendDate, false);
                }

                Country countryObj = object_CampaignRealmProxyInterface.realmGet$country();
                if (countryObj != null) {
                    Long cachecountry = cache.get(countryObj);
                    if (cachecountry == null) {
                        cachecountry = CountryRealmProxy.insert(realm, countryObj, cache);
                    }
                    table.setLink(columnInfo.countryIndex, objKey, cachecountry, false);
                }

                City cityObj = object_CampaignRealmProxyInterface.realmGet$city();
                if (cityObj != null) {
                    Long cachecity = cache.get(cityObj);
                    if (cachecity == null) {
                        cachecity = CityRealmProxy.insert(realm, cityObj, cache);
                    }
                    table.setLink(columnInfo.cityIndex, objKey, cachecity, false);
                }

                // A new row's list starts empty, so items are only appended.
                RealmList<City> citiesList = object_CampaignRealmProxyInterface.realmGet$cities();
                if (citiesList != null) {
                    OsList citiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.citiesIndex);
                    for (City citiesItem : citiesList) {
                        Long cacheitem = cache.get(citiesItem);
                        if (cacheitem == null) {
                            cacheitem = CityRealmProxy.insert(realm, citiesItem, cache);
                        }
                        citiesOsList.addRow(cacheitem);
                    }
                }

                Advertiser advertiserObj = object_CampaignRealmProxyInterface.realmGet$advertiser();
                if (advertiserObj != null) {
                    Long cacheadvertiser = cache.get(advertiserObj);
                    if (cacheadvertiser == null) {
                        cacheadvertiser = AdvertiserRealmProxy.insert(realm, advertiserObj, cache);
                    }
                    table.setLink(columnInfo.advertiserIndex, objKey, cacheadvertiser, false);
                }

                String realmGet$brandImage = object_CampaignRealmProxyInterface.realmGet$brandImage();
                if (realmGet$brandImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandImageIndex, objKey, realmGet$brandImage, false);
                }

                RealmList<Area> areasList = object_CampaignRealmProxyInterface.realmGet$areas();
                if (areasList != null) {
                    OsList areasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.areasIndex);
                    for (Area areasItem : areasList) {
                        Long cacheitem = cache.get(areasItem);
                        if (cacheitem == null) {
                            cacheitem = AreaRealmProxy.insert(realm, areasItem, cache);
                        }
                        areasOsList.addRow(cacheitem);
                    }
                }

                RealmList<Wrapping> wrappingsList = object_CampaignRealmProxyInterface.realmGet$wrappings();
                if (wrappingsList != null) {
                    OsList wrappingsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.wrappingsIndex);
                    for (Wrapping wrappingsItem : wrappingsList) {
                        Long cacheitem = cache.get(wrappingsItem);
                        if (cacheitem == null) {
                            cacheitem = WrappingRealmProxy.insert(realm, wrappingsItem, cache);
                        }
                        wrappingsOsList.addRow(cacheitem);
                    }
                }

                String realmGet$minimumRate = object_CampaignRealmProxyInterface.realmGet$minimumRate();
                if (realmGet$minimumRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minimumRateIndex, objKey, realmGet$minimumRate, false);
                }
                String realmGet$maximumRate = object_CampaignRealmProxyInterface.realmGet$maximumRate();
                if (realmGet$maximumRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maximumRateIndex, objKey, realmGet$maximumRate, false);
                }
                String realmGet$maximumEarningRate = object_CampaignRealmProxyInterface.realmGet$maximumEarningRate();
                if (realmGet$maximumEarningRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maximumEarningRateIndex, objKey, realmGet$maximumEarningRate, false);
                }
                String realmGet$maximumEarningAmount = object_CampaignRealmProxyInterface.realmGet$maximumEarningAmount();
                if (realmGet$maximumEarningAmount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maximumEarningAmountIndex, objKey, realmGet$maximumEarningAmount, false);
                }
                // The primitive boolean is written for each object in the batch.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllAreasIndex, objKey, object_CampaignRealmProxyInterface.realmGet$isAllAreas(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of throwing, and every
     * column is written: null strings become null cells, null links are cleared, and the three
     * lists are emptied before refilling. After the call the row's own columns match the object's
     * fields. Nested objects go through their own proxy's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, th.co.taldanex.flareapp.data.models.Campaign object, Map<RealmModel,Long> cache) {
        // Managed objects on this Realm's file are returned as they are, without writing their
        // fields.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(th.co.taldanex.flareapp.data.models.Campaign.class);
        long tableNativePtr = table.getNativePtr();
        CampaignColumnInfo columnInfo = (CampaignColumnInfo) realm.getSchema().getColumnInfo(th.co.taldanex.flareapp.data.models.Campaign.class);
        long pkColumnIndex = table.getPrimaryKey();
        CampaignRealmProxyInterface object_CampaignRealmProxyInterface = (CampaignRealmProxyInterface) object;
        // -1 marks "no row found" from the native find calls below.
        long objKey = -1;
        if (object_CampaignRealmProxyInterface.realmGet$id() == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_CampaignRealmProxyInterface.realmGet$id());
        }
        // Only a miss creates a row. A hit keeps objKey, and that row is overwritten in place.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, object_CampaignRealmProxyInterface.realmGet$id());
        }
        // Cached before links so that back-references resolve to this row.
        cache.put(object, objKey);
        // A stored value from an existing row must not survive, so null is written explicitly
        // rather than skipped.
        String realmGet$name = object_CampaignRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            // The final false marks the null as a regular write, not a default.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        String realmGet$description = object_CampaignRealmProxyInterface.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
        }
        String realmGet$clientAppType = object_CampaignRealmProxyInterface.realmGet$clientAppType();
        if (realmGet$clientAppType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientAppTypeIndex, objKey, realmGet$clientAppType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientAppTypeIndex, objKey, false);
        }
        String realmGet$earningType = object_CampaignRealmProxyInterface.realmGet$earningType();
        if (realmGet$earningType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningTypeIndex, objKey, realmGet$earningType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.earningTypeIndex, objKey, false);
        }
        String realmGet$distance = object_CampaignRealmProxyInterface.realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distanceIndex, objKey, realmGet$distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, objKey, false);
        }
        String realmGet$minimumRevenue = object_CampaignRealmProxyInterface.realmGet$minimumRevenue();
        if (realmGet$minimumRevenue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minimumRevenueIndex, objKey, realmGet$minimumRevenue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minimumRevenueIndex, objKey, false);
        }
        String realmGet$maximumRevenue = object_CampaignRealmProxyInterface.realmGet$maximumRevenue();
        if (realmGet$maximumRevenue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maximumRevenueIndex, objKey, realmGet$maximumRevenue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maximumRevenueIndex, objKey, false);
        }
        String realmGet$budgetCurrencyCode = object_CampaignRealmProxyInterface.realmGet$budgetCurrencyCode();
        if (realmGet$budgetCurrencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.budgetCurrencyCodeIndex, objKey, realmGet$budgetCurrencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.budgetCurrencyCodeIndex, objKey, false);
        }
        String realmGet$budget = object_CampaignRealmProxyInterface.realmGet$budget();
        if (realmGet$budget != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.budgetIndex, objKey, realmGet$budget, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.budgetIndex, objKey, false);
        }

        // Nested objects are upserted by their own proxy unless already cached in this call.
        StartDate startDateObj = object_CampaignRealmProxyInterface.realmGet$startDate();
        if (startDateObj != null) {
            Long cachestartDate = cache.get(startDateObj);
            if (cachestartDate == null) {
                cachestartDate = StartDateRealmProxy.insertOrUpdate(realm, startDateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.startDateIndex, objKey, cachestartDate, false);
        } else {
            // A null link on the object clears whatever link the existing row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.startDateIndex, objKey);
        }

        EndDate endDateObj = object_CampaignRealmProxyInterface.realmGet$endDate();
        if (endDateObj != null) {
            Long cacheendDate = cache.get(endDateObj);
            if (cacheendDate == null) {
                cacheendDate = EndDateRealmProxy.insertOrUpdate(realm, endDateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.endDateIndex, objKey, cacheendDate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.endDateIndex, objKey);
        }

        Country countryObj = object_CampaignRealmProxyInterface.realmGet$country();
        if (countryObj != null) {
            Long cachecountry = cache.get(countryObj);
            if (cachecountry == null) {
                cachecountry = CountryRealmProxy.insertOrUpdate(realm, countryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, objKey, cachecountry, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, objKey);
        }

        City cityObj = object_CampaignRealmProxyInterface.realmGet$city();
        if (cityObj != null) {
            Long cachecity = cache.get(cityObj);
            if (cachecity == null) {
                cachecity = CityRealmProxy.insertOrUpdate(realm, cityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, objKey, cachecity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cityIndex, objKey);
        }

        // Binds an OsList to the row's cities column. It is cleared unconditionally, so a null
        // list on the object empties the stored one; then items are appended in order.
        long citiesOsListIndex = objKey;
                OsList citiesOsList = new OsList(table.getUncheckedRow(citiesOsListIndex), columnInfo.citiesIndex);
        // removeAll drops the old links only; the City rows themselves stay in the table.
        citiesOsList.removeAll();
        RealmList<City> citiesList = object_CampaignRealmProxyInterface.realmGet$cities();
        if (citiesList != null) {
            for (City citiesItem : citiesList) {
                Long cacheItemIndexcities = cache.get(citiesItem);
                if (cacheItemIndexcities == null) {
                    cacheItemIndexcities = CityRealmProxy.insertOrUpdate(realm, citiesItem, cache);
                }
                citiesOsList.addRow(cacheItemIndexcities);
            }
        }

        // Advertiser follows the other single links: upsert or cached index, else clear.
        Advertiser advertiserObj = object_CampaignRealmProxyInterface.realmGet$advertiser();
        if (advertiserObj != null) {
            Long cacheadvertiser = cache.get(advertiserObj);
            if (cacheadvertiser == null) {
                cacheadvertiser = AdvertiserRealmProxy.insertOrUpdate(realm, advertiserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.advertiserIndex, objKey, cacheadvertiser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.advertiserIndex, objKey);
        }

        String realmGet$brandImage = object_CampaignRealmProxyInterface.realmGet$brandImage();
        if (realmGet$brandImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandImageIndex, objKey, realmGet$brandImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandImageIndex, objKey, false);
        }

        // Areas are cleared and refilled the same way as cities.
        long areasOsListIndex = objKey;
                OsList areasOsList = new OsList(table.getUncheckedRow(areasOsListIndex), columnInfo.areasIndex);
        areasOsList.removeAll();
        RealmList<Area> areasList = object_CampaignRealmProxyInterface.realmGet$areas();
        if (areasList != null) {
            for (Area areasItem : areasList) {
                Long cacheItemIndexareas = cache.get(areasItem);
                if (cacheItemIndexareas == null) {
                    cacheItemIndexareas = AreaRealmProxy.insertOrUpdate(realm, areasItem, cache);
                }
                areasOsList.addRow(cacheItemIndexareas);
            }
        }

        // Wrappings are cleared and refilled the same way as cities.
        long wrappingsOsListIndex = objKey;
                OsList wrappingsOsList = new OsList(table.getUncheckedRow(wrappingsOsListIndex), columnInfo.wrappingsIndex);
        wrappingsOsList.removeAll();
        RealmList<Wrapping> wrappingsList = object_CampaignRealmProxyInterface.realmGet$wrappings();
        if (wrappingsList != null) {
            for (Wrapping wrappingsItem : wrappingsList) {
                Long cacheItemIndexwrappings = cache.get(wrappingsItem);
                if (cacheItemIndexwrappings == null) {
                    cacheItemIndexwrappings = WrappingRealmProxy.insertOrUpdate(realm, wrappingsItem, cache);
                }
                wrappingsOsList.addRow(cacheItemIndexwrappings);
            }
        }

        // Trailing optional strings: write the value, or null to erase a stale one.
        String realmGet$minimumRate = object_CampaignRealmProxyInterface.realmGet$minimumRate();
        if (realmGet$minimumRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minimumRateIndex, objKey, realmGet$minimumRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minimumRateIndex, objKey, false);
        }
        String realmGet$maximumRate = object_CampaignRealmProxyInterface.realmGet$maximumRate();
        if (realmGet$maximumRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maximumRateIndex, objKey, realmGet$maximumRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maximumRateIndex, objKey, false);
        }
        String realmGet$maximumEarningRate = object_CampaignRealmProxyInterface.realmGet$maximumEarningRate();
        if (realmGet$maximumEarningRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maximumEarningRateIndex, objKey, realmGet$maximumEarningRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maximumEarningRateIndex, objKey, false);
        }
        String realmGet$maximumEarningAmount = object_CampaignRealmProxyInterface.realmGet$maximumEarningAmount();
        if (realmGet$maximumEarningAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maximumEarningAmountIndex, objKey, realmGet$maximumEarningAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maximumEarningAmountIndex, objKey, false);
        }
        // The boolean is written whether the row is new or reused.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllAreasIndex, objKey, object_CampaignRealmProxyInterface.realmGet$isAllAreas(), false);
        return objKey;
    }

    /**
     * Bulk insertOrUpdate over an iterator, with the table and column lookups moved out of the
     * loop. Skipped and recorded objects are handled as in the bulk insert; the rest are written
     * as in the single insertOrUpdate, so an existing id updates that row instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(th.co.taldanex.flareapp.data.models.Campaign.class);
        long tableNativePtr = table.getNativePtr();
        CampaignColumnInfo columnInfo = (CampaignColumnInfo) realm.getSchema().getColumnInfo(th.co.taldanex.flareapp.data.models.Campaign.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        // Objects are processed in iterator order, and later ones with the same id overwrite
        // earlier writes.
        while (objects.hasNext()) {
            object = (th.co.taldanex.flareapp.data.models.Campaign) objects.next();
            // Objects already handled in this call, per cache, are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                CampaignRealmProxyInterface object_CampaignRealmProxyInterface = (CampaignRealmProxyInterface) object;
                long objKey = -1;
                // A null id finds or creates the row keyed null.
                if (object_CampaignRealmProxyInterface.realmGet$id() == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_CampaignRealmProxyInterface.realmGet$id());
                }
                // Only a miss creates a row; a found row is overwritten in place.
                if (objKey == -1) {
                    objKey = OsObject.createRowWithPrimaryKey(table, object_CampaignRealmProxyInterface.realmGet$id());
                }
                // Cached before links so that cycles terminate.
                cache.put(object, objKey);
                // Each optional string is set to the value or explicitly to null.
                String realmGet$name = object_CampaignRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
                }
                String realmGet$description = object_CampaignRealmProxyInterface.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
                }
                String realmGet$clientAppType = object_CampaignRealmProxyInterface.realmGet$clientAppType();
                if (realmGet$clientAppType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientAppTypeIndex, objKey, realmGet$clientAppType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientAppTypeIndex, objKey, false);
                }
                String realmGet$earningType = object_CampaignRealmProxyInterface.realmGet$earningType();
                if (realmGet$earningType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningTypeIndex, objKey, realmGet$earningType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.earningTypeIndex, objKey, false);
                }
                String realmGet$distance = object_CampaignRealmProxyInterface.realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.distanceIndex, objKey, realmGet$distance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, objKey, false);
                }
                String realmGet$minimumRevenue = object_CampaignRealmProxyInterface.realmGet$minimumRevenue();
                if (realmGet$minimumRevenue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minimumRevenueIndex, objKey, realmGet$minimumRevenue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minimumRevenueIndex, objKey, false);
                }
                String realmGet$maximumRevenue = object_CampaignRealmProxyInterface.realmGet$maximumRevenue();
                if (realmGet$maximumRevenue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maximumRevenueIndex, objKey, realmGet$maximumRevenue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maximumRevenueIndex, objKey, false);
                }
                String realmGet$budgetCurrencyCode = object_CampaignRealmProxyInterface.realmGet$budgetCurrencyCode();
                if (realmGet$budgetCurrencyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.budgetCurrencyCodeIndex, objKey, realmGet$budgetCurrencyCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.budgetCurrencyCodeIndex, objKey, false);
                }
                String realmGet$budget = object_CampaignRealmProxyInterface.realmGet$budget();
                if (realmGet$budget != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.budgetIndex, objKey, realmGet$budget, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.budgetIndex, objKey, false);
                }

                // Single links are upserted recursively or cleared when null.
                StartDate startDateObj = object_CampaignRealmProxyInterface.realmGet$startDate();
                if (startDateObj != null) {
                    Long cachestartDate = cache.get(startDateObj);
                    if (cachestartDate == null) {
                        cachestartDate = StartDateRealmProxy.insertOrUpdate(realm, startDateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.startDateIndex, objKey, cachestartDate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.startDateIndex, objKey);
                }

                EndDate endDateObj = object_CampaignRealmProxyInterface.realmGet$endDate();
                if (endDateObj != null) {
                    Long cacheendDate = cache.get(endDateObj);
                    if (cacheendDate == null) {
                        cacheendDate = EndDateRealmProxy.insertOrUpdate(realm, endDateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.endDateIndex, objKey, cacheendDate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.endDateIndex, objKey);
                }

                Country countryObj = object_CampaignRealmProxyInterface.realmGet$country();
                if (countryObj != null) {
                    Long cachecountry = cache.get(countryObj);
                    if (cachecountry == null) {
                        cachecountry = CountryRealmProxy.insertOrUpdate(realm, countryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.countryIndex, objKey, cachecountry, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.countryIndex, objKey);
                }

                City cityObj = object_CampaignRealmProxyInterface.realmGet$city();
                if (cityObj != null) {
                    Long cachecity = cache.get(cityObj);
                    if (cachecity == null) {
                        cachecity = CityRealmProxy.insertOrUpdate(realm, cityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.cityIndex, objKey, cachecity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.cityIndex, objKey);
                }

                // The list is emptied first, so the stored list ends up exactly matching the
                // object's list; null gives an empty list.
                long citiesOsListIndex = objKey;
                                OsList citiesOsList = new OsList(table.getUncheckedRow(citiesOsListIndex), columnInfo.citiesIndex);
                citiesOsList.removeAll();
                RealmList<City> citiesList = object_CampaignRealmProxyInterface.realmGet$cities();
                if (citiesList != null) {
                    for (City citiesItem : citiesList) {
                        Long cacheItemIndexcities = cache.get(citiesItem);
                        if (cacheItemIndexcities == null) {
                            cacheItemIndexcities = CityRealmProxy.insertOrUpdate(realm, citiesItem, cache);
                        }
                        citiesOsList.addRow(cacheItemIndexcities);
                    }
                }

                Advertiser advertiserObj = object_CampaignRealmProxyInterface.realmGet$advertiser();
                if (advertiserObj != null) {
                    Long cacheadvertiser = cache.get(advertiserObj);
                    if (cacheadvertiser == null) {
                        cacheadvertiser = AdvertiserRealmProxy.insertOrUpdate(realm, advertiserObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.advertiserIndex, objKey, cacheadvertiser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.advertiserIndex, objKey);
                }

                String realmGet$brandImage = object_CampaignRealmProxyInterface.realmGet$brandImage();
                if (realmGet$brandImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandImageIndex, objKey, realmGet$brandImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandImageIndex, objKey, false);
                }

                // Areas: cleared, then refilled from cached indexes or recursive upserts.
                long areasOsListIndex = objKey;
                                OsList areasOsList = new OsList(table.getUncheckedRow(areasOsListIndex), columnInfo.areasIndex);
                areasOsList.removeAll();
                RealmList<Area> areasList = object_CampaignRealmProxyInterface.realmGet$areas();
                if (areasList != null) {
                    for (Area areasItem : areasList) {
                        Long cacheItemIndexareas = cache.get(areasItem);
                        if (cacheItemIndexareas == null) {
                            cacheItemIndexareas = AreaRealmProxy.insertOrUpdate(realm, areasItem, cache);
                        }
                        areasOsList.addRow(cacheItemIndexareas);
                    }
                }

                // Wrappings: cleared, then refilled in source order.
                long wrappingsOsListIndex = objKey;
                                OsList wrappingsOsList = new OsList(table.getUncheckedRow(wrappingsOsListIndex), columnInfo.wrappingsIndex);
                wrappingsOsList.removeAll();
                RealmList<Wrapping> wrappingsList = object_CampaignRealmProxyInterface.realmGet$wrappings();
                if (wrappingsList != null) {
                    for (Wrapping wrappingsItem : wrappingsList) {
                        Long cacheItemIndexwrappings = cache.get(wrappingsItem);
                        if (cacheItemIndexwrappings == null) {
                            cacheItemIndexwrappings = WrappingRealmProxy.insertOrUpdate(realm, wrappingsItem, cache);
                        }
                        wrappingsOsList.addRow(cacheItemIndexwrappings);
                    }
                }

                String realmGet$minimumRate = object_CampaignRealmProxyInterface.realmGet$minimumRate();
                if (realmGet$minimumRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minimumRateIndex, objKey, realmGet$minimumRate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minimumRateIndex, objKey, false);
                }
                String realmGet$maximumRate = object_CampaignRealmProxyInterface.realmGet$maximumRate();
                if (realmGet$maximumRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maximumRateIndex, objKey, realmGet$maximumRate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maximumRateIndex, objKey, false);
                }
                String realmGet$maximumEarningRate = object_CampaignRealmProxyInterface.realmGet$maximumEarningRate();
                if (realmGet$maximumEarningRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maximumEarningRateIndex, objKey, realmGet$maximumEarningRate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maximumEarningRateIndex, objKey, false);
                }
                String realmGet$maximumEarningAmount = object_CampaignRealmProxyInterface.realmGet$maximumEarningAmount();
                if (realmGet$maximumEarningAmount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maximumEarningAmountIndex, objKey, realmGet$maximumEarningAmount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maximumEarningAmountIndex, objKey, false);
                }
                // isAllAreas is written for each processed object.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllAreasIndex, objKey, object_CampaignRealmProxyInterface.realmGet$isAllAreas(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Campaign from a managed one, following links down to maxDepth. A null
     * object or currentDepth > maxDepth gives null. At currentDepth == maxDepth the scalars are
     * still copied, lists are set to null, and single links are requested one level deeper.
     * Example with maxDepth 1: at depth 0 the lists are filled with copies made at depth 1, while
     * a Campaign reached at depth 1 keeps its strings but has null lists.
     */
    public static th.co.taldanex.flareapp.data.models.Campaign createDetachedCopy(th.co.taldanex.flareapp.data.models.Campaign realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check comes first, so a link beyond maxDepth becomes null without touching
        // cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to its detached copy and the shallowest depth at which it
        // was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        th.co.taldanex.flareapp.data.models.Campaign standaloneObject;
        // First visit: create the plain object and record it at this depth before the fields are
        // filled, so a cycle back to it reuses the copy.
        if (cachedObject == null) {
            standaloneObject = new th.co.taldanex.flareapp.data.models.Campaign();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Already copied at this depth or a shallower one, so that copy reached at least as
            // far and is reused. Otherwise the same copy is refilled below from the shallower
            // depth and can now follow links that were cut before. Example with maxDepth 2: first
            // met at depth 2 its lists were null; met again at depth 1 they get copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (th.co.taldanex.flareapp.data.models.Campaign)cachedObject.object;
            }
            // The earlier copy is reused, not replaced, so references already handed out see the
            // refilled fields.
            standaloneObject = (th.co.taldanex.flareapp.data.models.Campaign) cachedObject.object;
            // The shallower depth is recorded so that later visits at this depth or deeper return
            // early.
            cachedObject.minDepth = currentDepth;
        }
        CampaignRealmProxyInterface standaloneObjectProxy = (CampaignRealmProxyInterface) standaloneObject;
        CampaignRealmProxyInterface realmObjectProxy = (CampaignRealmProxyInterface) realmObject;
        // standaloneObject is a plain Campaign, not this proxy, so the primary-key guard in this
        // class's realmSet$id does not apply to it.
        standaloneObjectProxy.realmSet$id(realmObjectProxy.realmGet$id());
        standaloneObjectProxy.realmSet$name(realmObjectProxy.realmGet$name());
        standaloneObjectProxy.realmSet$description(realmObjectProxy.realmGet$description());
        standaloneObjectProxy.realmSet$clientAppType(realmObjectProxy.realmGet$clientAppType());
        standaloneObjectProxy.realmSet$earningType(realmObjectProxy.realmGet$earningType());
        standaloneObjectProxy.realmSet$distance(realmObjectProxy.realmGet$distance());
        standaloneObjectProxy.realmSet$minimumRevenue(realmObjectProxy.realmGet$minimumRevenue());
        standaloneObjectProxy.realmSet$maximumRevenue(realmObjectProxy.realmGet$maximumRevenue());
        standaloneObjectProxy.realmSet$budgetCurrencyCode(realmObjectProxy.realmGet$budgetCurrencyCode());
        standaloneObjectProxy.realmSet$budget(realmObjectProxy.realmGet$budget());

        // Deep copy of startDate
        standaloneObjectProxy.realmSet$startDate(StartDateRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$startDate(), currentDepth + 1, maxDepth, cache));

        // Deep copy of endDate
        standaloneObjectProxy.realmSet$endDate(EndDateRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$endDate(), currentDepth + 1, maxDepth, cache));

        // Deep copy of country
        standaloneObjectProxy.realmSet$country(CountryRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$country(), currentDepth + 1, maxDepth, cache));

        // Deep copy of city
        standaloneObjectProxy.realmSet$city(CityRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$city(), currentDepth + 1, maxDepth, cache));

        // Deep copy of cities
        if (currentDepth == maxDepth) {
            // At the depth limit the cities list is set to null rather than to an empty list.
            standaloneObjectProxy.realmSet$cities(null);
        } else {
            // The managed source list is read through the proxy getter, which returns the cached
            // wrapper.
            final RealmList<City> managedcitiesList = realmObjectProxy.realmGet$cities();
            final RealmList<City> standalonecitiesList = new RealmList<City>();
            // The new list is attached before it is filled, so the copy already holds it if a
            // cycle reaches this object again during the loop.
            standaloneObjectProxy.realmSet$cities(standalonecitiesList);
            // Children are one level deeper; each City decides for itself whether to copy or
            // return null.
            int nextDepth = currentDepth + 1;
            int size = managedcitiesList.size();
            for (int i = 0; i < size; i++) {
                City item = CityRealmProxy.createDetachedCopy(managedcitiesList.get(i), nextDepth, maxDepth, cache);
                standalonecitiesList.add(item);
            }
        }

        // Deep copy of advertiser
        standaloneObjectProxy.realmSet$advertiser(AdvertiserRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$advertiser(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.realmSet$brandImage(realmObjectProxy.realmGet$brandImage());

        // Deep copy of areas
        if (currentDepth == maxDepth) {
            // Areas are cut off at the depth limit in the same way as cities.
            standaloneObjectProxy.realmSet$areas(null);
        } else {
            final RealmList<Area> managedareasList = realmObjectProxy.realmGet$areas();
            final RealmList<Area> standaloneareasList = new RealmList<Area>();
            standaloneObjectProxy.realmSet$areas(standaloneareasList);
            int nextDepth = currentDepth + 1;
            int size = managedareasList.size();
            for (int i = 0; i < size; i++) {
                Area item = AreaRealmProxy.createDetachedCopy(managedareasList.get(i), nextDepth, maxDepth, cache);
                standaloneareasList.add(item);
            }
        }

        // Deep copy of wrappings
        if (currentDepth == maxDepth) {
            // Wrappings are cut off at the depth limit in the same way as cities.
            standaloneObjectProxy.realmSet$wrappings(null);
        } else {
            final RealmList<Wrapping> managedwrappingsList = realmObjectProxy.realmGet$wrappings();
            final RealmList<Wrapping> standalonewrappingsList = new RealmList<Wrapping>();
            standaloneObjectProxy.realmSet$wrappings(standalonewrappingsList);
            int nextDepth = currentDepth + 1;
            int size = managedwrappingsList.size();
            for (int i = 0; i < size; i++) {
                Wrapping item = WrappingRealmProxy.createDetachedCopy(managedwrappingsList.get(i), nextDepth, maxDepth, cache);
                standalonewrappingsList.add(item);
            }
        }

        // The trailing scalars are copied at every depth that is reached.
        standaloneObjectProxy.realmSet$minimumRate(realmObjectProxy.realmGet$minimumRate());
        standaloneObjectProxy.realmSet$maximumRate(realmObjectProxy.realmGet$maximumRate());
        standaloneObjectProxy.realmSet$maximumEarningRate(realmObjectProxy.realmGet$maximumEarningRate());
        standaloneObjectProxy.realmSet$maximumEarningAmount(realmObjectProxy.realmGet$maximumEarningAmount());
        standaloneObjectProxy.realmSet$isAllAreas(realmObjectProxy.realmGet$isAllAreas());
        return standaloneObject;
    }

    /**
     * Overwrites a managed Campaign (realmObject) with the fields of newObject, except id, which
     * already matches the bound row. Links are resolved from cache or through copyOrUpdate with
     * update forced to true, so nested objects with existing keys are overwritten too. Lists are
     * cleared first, so a null source list leaves the target list empty.
     */
    static th.co.taldanex.flareapp.data.models.Campaign update(Realm realm, th.co.taldanex.flareapp.data.models.Campaign realmObject, th.co.taldanex.flareapp.data.models.Campaign newObject, Map<RealmModel, RealmObjectProxy> cache) {
        CampaignRealmProxyInterface realmObjectTarget = (CampaignRealmProxyInterface) realmObject;
        CampaignRealmProxyInterface realmObjectSource = (CampaignRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$clientAppType(realmObjectSource.realmGet$clientAppType());
        realmObjectTarget.realmSet$earningType(realmObjectSource.realmGet$earningType());
        realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectTarget.realmSet$minimumRevenue(realmObjectSource.realmGet$minimumRevenue());
        realmObjectTarget.realmSet$maximumRevenue(realmObjectSource.realmGet$maximumRevenue());
        realmObjectTarget.realmSet$budgetCurrencyCode(realmObjectSource.realmGet$budgetCurrencyCode());
        realmObjectTarget.realmSet$budget(realmObjectSource.realmGet$budget());
        // A null link on the source clears the target's link.
        StartDate startDateObj = realmObjectSource.realmGet$startDate();
        if (startDateObj == null) {
            realmObjectTarget.realmSet$startDate(null);
        } else {
            // A linked object copied earlier in the same operation is reused from cache.
            StartDate cachestartDate = (StartDate) cache.get(startDateObj);
            if (cachestartDate != null) {
                realmObjectTarget.realmSet$startDate(cachestartDate);
            } else {
                // update is passed as true regardless of the caller's flag, so a nested StartDate
                // with an existing key is updated in place.
                realmObjectTarget.realmSet$startDate(StartDateRealmProxy.copyOrUpdate(realm, startDateObj, true, cache));
            }
        }
        EndDate endDateObj = realmObjectSource.realmGet$endDate();
        if (endDateObj == null) {
            realmObjectTarget.realmSet$endDate(null);
        } else {
            EndDate cacheendDate = (EndDate) cache.get(endDateObj);
            if (cacheendDate != null) {
                realmObjectTarget.realmSet$endDate(cacheendDate);
            } else {
                realmObjectTarget.realmSet$endDate(EndDateRealmProxy.copyOrUpdate(realm, endDateObj, true, cache));
            }
        }
        Country countryObj = realmObjectSource.realmGet$country();
        if (countryObj == null) {
            realmObjectTarget.realmSet$country(null);
        } else {
            Country cachecountry = (Country) cache.get(countryObj);
            if (cachecountry != null) {
                realmObjectTarget.realmSet$country(cachecountry);
            } else {
                realmObjectTarget.realmSet$country(CountryRealmProxy.copyOrUpdate(realm, countryObj, true, cache));
            }
        }
        City cityObj = realmObjectSource.realmGet$city();
        if (cityObj == null) {
            realmObjectTarget.realmSet$city(null);
        } else {
            City cachecity = (City) cache.get(cityObj);
            if (cachecity != null) {
                realmObjectTarget.realmSet$city(cachecity);
            } else {
                realmObjectTarget.realmSet$city(CityRealmProxy.copyOrUpdate(realm, cityObj, true, cache));
            }
        }
        // Target list is fetched and cleared before looking at the source list, unlike in copy.
        RealmList<City> citiesList = realmObjectSource.realmGet$cities();
        RealmList<City> citiesRealmList = realmObjectTarget.realmGet$cities();
        // Clearing removes links only; the previously linked City rows remain in their table.
        citiesRealmList.clear();
        if (citiesList != null) {
            for (int i = 0; i < citiesList.size(); i++) {
                City citiesItem = citiesList.get(i);
                City cachecities = (City) cache.get(citiesItem);
                if (cachecities != null) {
                    citiesRealmList.add(cachecities);
                } else {
                    citiesRealmList.add(CityRealmProxy.copyOrUpdate(realm, citiesItem, true, cache));
                }
            }
        }
        Advertiser advertiserObj = realmObjectSource.realmGet$advertiser();
        if (advertiserObj == null) {
            realmObjectTarget.realmSet$advertiser(null);
        } else {
            Advertiser cacheadvertiser = (Advertiser) cache.get(advertiserObj);
            if (cacheadvertiser != null) {
                realmObjectTarget.realmSet$advertiser(cacheadvertiser);
            } else {
                realmObjectTarget.realmSet$advertiser(AdvertiserRealmProxy.copyOrUpdate(realm, advertiserObj, true, cache));
            }
        }
        // brandImage is overwritten, null included.
        realmObjectTarget.realmSet$brandImage(realmObjectSource.realmGet$brandImage());
        RealmList<Area> areasList = realmObjectSource.realmGet$areas();
        RealmList<Area> areasRealmList = realmObjectTarget.realmGet$areas();
        areasRealmList.clear();
        if (areasList != null) {
            for (int i = 0; i < areasList.size(); i++) {
                Area areasItem = areasList.get(i);
                Area cacheareas = (Area) cache.get(areasItem);
                if (cacheareas != null) {
                    areasRealmList.add(cacheareas);
                } else {
                    areasRealmList.add(AreaRealmProxy.copyOrUpdate(realm, areasItem, true, cache));
                }
            }
        }
        RealmList<Wrapping> wrappingsList = realmObjectSource.realmGet$wrappings();
        RealmList<Wrapping> wrappingsRealmList = realmObjectTarget.realmGet$wrappings();
        wrappingsRealmList.clear();
        if (wrappingsList != null) {
            for (int i = 0; i < wrappingsList.size(); i++) {
                Wrapping wrappingsItem = wrappingsList.get(i);
                Wrapping cachewrappings = (Wrapping) cache.get(wrappingsItem);
                if (cachewrappings != null) {
                    wrappingsRealmList.add(cachewrappings);
                } else {
                    wrappingsRealmList.add(WrappingRealmProxy.copyOrUpdate(realm, wrappingsItem, true, cache));
                }
            }
        }
        realmObjectTarget.realmSet$minimumRate(realmObjectSource.realmGet$minimumRate());
        realmObjectTarget.realmSet$maximumRate(realmObjectSource.realmGet$maximumRate());
        realmObjectTarget.realmSet$maximumEarningRate(realmObjectSource.realmGet$maximumEarningRate());
        realmObjectTarget.realmSet$maximumEarningAmount(realmObjectSource.realmGet$maximumEarningAmount());
        // The primitive boolean is copied unconditionally; the updated managed object is returned.
        realmObjectTarget.realmSet$isAllAreas(realmObjectSource.realmGet$isAllAreas());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the row or its Realm is no longer valid, instead of letting
     * the getters throw. Otherwise it renders each field as {name:value}; links print only their
     * type name or null, and lists print their element count, for example
     * {cities:RealmList<City>[3]}.
     */
    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid and reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix names the model and marks the output as coming from a proxy.
        StringBuilder stringBuilder = new StringBuilder("Campaign = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientAppType:");
        stringBuilder.append(realmGet$clientAppType() != null ? realmGet$clientAppType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earningType:");
        stringBuilder.append(realmGet$earningType() != null ? realmGet$earningType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimumRevenue:");
        stringBuilder.append(realmGet$minimumRevenue() != null ? realmGet$minimumRevenue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumRevenue:");
        stringBuilder.append(realmGet$maximumRevenue() != null ? realmGet$maximumRevenue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{budgetCurrencyCode:");
        stringBuilder.append(realmGet$budgetCurrencyCode() != null ? realmGet$budgetCurrencyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{budget:");
        stringBuilder.append(realmGet$budget() != null ? realmGet$budget() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        // Only the presence of a link is shown, not the linked object's contents, which keeps the
        // output short and avoids following cycles.
        stringBuilder.append(realmGet$startDate() != null ? "StartDate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? "EndDate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? "Country" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? "City" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cities:");
        // Lists are never null on a managed row here, so size() is read directly.
        stringBuilder.append("RealmList<City>[").append(realmGet$cities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advertiser:");
        stringBuilder.append(realmGet$advertiser() != null ? "Advertiser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brandImage:");
        stringBuilder.append(realmGet$brandImage() != null ? realmGet$brandImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areas:");
        stringBuilder.append("RealmList<Area>[").append(realmGet$areas().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wrappings:");
        stringBuilder.append("RealmList<Wrapping>[").append(realmGet$wrappings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimumRate:");
        stringBuilder.append(realmGet$minimumRate() != null ? realmGet$minimumRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumRate:");
        stringBuilder.append(realmGet$maximumRate() != null ? realmGet$maximumRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumEarningRate:");
        stringBuilder.append(realmGet$maximumEarningRate() != null ? realmGet$maximumEarningRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumEarningAmount:");
        stringBuilder.append(realmGet$maximumEarningAmount() != null ? realmGet$maximumEarningAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAllAreas:");
        // A primitive boolean is appended as true or false.
        stringBuilder.append(realmGet$isAllAreas());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so that static helpers can compare Realms and read the row indexes of
     * linked objects.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity in the database — Realm path, table name and row index — rather than field
     * values, which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the 17/31 scheme with int overflow. For row 5 the result is ((17*31 + pathHash)*31
        // + tableHash)*31 + 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long index into an int. For an index below 2^32 the
        // upper half is 0, so the index itself is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same file path. Field values are not compared, and the getClass() test makes an unmanaged
     * Campaign never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so other subclasses are excluded as well.
        if (o == null || getClass() != o.getClass()) return false;

        CampaignRealmProxy aCampaign = (CampaignRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCampaign.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCampaign.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index decides identity.
        if (proxyState.getRow$realm().getIndex() != aCampaign.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
