/*
 * Upgrades the stored Realm schema one version at a time, starting from the version found on disk.
 * Each version block applies its changes to the dynamic schema. The version-0 block then advances
 * oldVersion, so the version-1 block also runs in the same call. A database at version 0 therefore
 * receives both steps in one migration.
 */
package th.co.taldanex.flareapp.data.local;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class FlareMigration implements RealmMigration{

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0){
            // Trajectory model
            RealmObjectSchema trajectorySchema = schema.get("Trajectory");

            if (trajectorySchema != null) {
                // Adds lng, copies each row's lon value into it, and only then drops lon, because
                // removing lon first would lose the coordinates. The guard skips a schema that
                // already has lng. The boxed Double keeps the new field nullable.
                if (trajectorySchema.hasField("lon") && !trajectorySchema.hasField("lng")) {
                    trajectorySchema
                            .addField("lng", Double.class)
                            .transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    obj.set("lng", obj.getDouble("lon"));
                                }
                            })
                            .removeField("lon");
                }
            }

            // Location tracking model
            RealmObjectSchema locationTrackingSchema = schema.get("LocationTracking");

            if (locationTrackingSchema != null) {

                // The boxed Integer makes sessionId nullable, so rows that already exist get null
                // rather than 0.
                locationTrackingSchema
                        .addField("sessionId",Integer.class);
            }
            // Moves the version to 1 so the following block runs in this same pass.
            oldVersion++;
        }

        if (oldVersion == 1){
            // Driver model
            RealmObjectSchema objectSchema = schema.get("Driver");
            // The new String fields are nullable, so rows that already exist start with null in
            // them.
            objectSchema.addField("bikedriverLicenceImage",String.class)
                    .addField("biketaxiLicenceImage",String.class);

            // Campaign model
            objectSchema = schema.get("Campaign");
            objectSchema.addField("clientAppType",String.class)
                    .addField("earningType",String.class)
                    .addField("maximumEarningAmount",String.class);
        }
    }
}
