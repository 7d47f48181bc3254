/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): only what the generated
 * CampaignRealmProxy calls, so that it compiles. The stand-in stores objects by reflection and
 * never uses the proxies.
 */
package io.realm.internal;

public class Table {
    public static final long NO_MATCH = -1;

    /** What every proxy-only method throws. */
    public static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("The Realm stand-in stores objects by reflection, not through proxies");
    }

    /**
     * Every instance method throws here, where Realm's Table reads or writes its native table;
     * only NO_MATCH keeps Realm's value of -1.
     */
    public long getNativePtr() { throw unused(); }
    public String getName() { throw unused(); }
    public long getPrimaryKey() { throw unused(); }
    public UncheckedRow getUncheckedRow(long index) { throw unused(); }
    public long findFirstNull(long columnIndex) { throw unused(); }
    public long findFirstLong(long columnIndex, long value) { throw unused(); }
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) { throw unused(); }
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) { throw unused(); }
    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw unused(); }
    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) { throw unused(); }

    /**
     * The static helpers throw as well, in place of Realm's calls into its native library.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) { throw unused(); }
    public static long nativeFindFirstNull(long nativePtr, long columnIndex) { throw unused(); }
    public static long nativeFindFirstInt(long nativePtr, long columnIndex, long value) { throw unused(); }
    public static void nativeSetString(long nativePtr, long columnIndex, long rowIndex, String value, boolean isDefault) { throw unused(); }
    public static void nativeSetNull(long nativePtr, long columnIndex, long rowIndex, boolean isDefault) { throw unused(); }
    public static void nativeSetBoolean(long nativePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw unused(); }
    public static void nativeSetLink(long nativePtr, long columnIndex, long rowIndex, long value, boolean isDefault) { throw unused(); }
    public static void nativeNullifyLink(long nativePtr, long columnIndex, long rowIndex) { throw unused(); }
}
