/*
 * Holds the shared public parameters attached to InfoC reports in one ContentValues map, keyed by
 * the short names in the constants below. Each getter reads its key through getValueAsString,
 * which turns a missing or null entry into an empty string, and each setter puts a string under
 * its key. setPublicDataValues copies the known keys from another map through those same
 * accessors. toInfocString flattens whatever the map holds into key=value pairs joined with '&'.
 * getPublicDataValues exposes the map directly, so writes through it and through the setters
 * change the same state.
 */
package com.alterel.hpcommonlib.infoc;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 功能: InfoC报点的公共数据的数据类，用于存储和接口数据相关的操作和后去接口数据
 */
public class KInfocPublicDataBean {
    /**
     * These are the field names used in the map. Several differ from the Java names: the capi
     * value is held under KEY_ROOT and the SDK level under "rom". Accessors must therefore use the
     * constant rather than a name inferred from the method.
     */
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_UUID = "uuid";
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_IID = "iid";
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_VER = "ver";
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_RELEASE_VER = "rom_ver";//Android 的系统版本, 如 6.0,  7.0
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_HOST_VER = "host_ver";
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_SERIAL = "serial2";//手机串号
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_MODEL = "model2";//机型
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_BRAND = "brand2";//手机厂商
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_ROOT = "capi";
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_ROOT2 = "root2";
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_SDK_INT = "rom";//Api level
    /**
     * cn, cn2 and built_chnelid are three separate keys, each with its own accessor pair; setting
     * one never touches the others.
     */
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_CHANNEL_ID = "cn";//渠道号
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_BUILT_CHANNEL_ID = "built_chnelid";//内置渠道号
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_SUB_CHANNEL_ID = "cn2";//市场信息（冗余字段）
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_PRODUCT_ID = "prodid";//产品号
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_BUCHONG_VERSION = "plugin_vers";//补充版本号
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_XAID = "xaid";
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_UTC = "utc";//时间戳
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_MCC = "mcc";//应用级公参
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_MNC = "mnc";//应用级公参
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_ACCOUNTID = "accountid";
    private final static String KINFOC_PUBLIC_DATA_BEAN_KEY_CL = "cl";//语言

    /**
     * Both constructors replace this initial map, so the map in use is either the one passed in or
     * a fresh one from the no-arg constructor.
     */
    private ContentValues mValues = new ContentValues();
    /**
     * Keeps the caller's ContentValues as the backing store without copying it. Later setter calls
     * write into the caller's object, and the caller's own edits show up in every getter.
     */
    public KInfocPublicDataBean(final ContentValues values) {
        this.mValues = values;
    }

    public KInfocPublicDataBean() {
        this.mValues = new ContentValues();
    }
    /**
     * 去获得iid
     */
    public String getIID() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_IID);
    }

    /**
     * 去设置iid
     */
    public void setIID(String iid) {
        // ContentValues.put overwrites any existing entry. Putting null stores the key with a null
        // value, which the getters then report as "" but toInfocString prints as "iid=null".
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_IID, iid);
    }


    /**
     * 去获得Ver
     */
    public String getVer() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_VER);
    }

    /**
     * 去设置Ver
     */
    public void setVer(String Ver) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_VER, Ver);
    }

    /**
     * 去获得手机系统符合规范命名的版本 例如 4.0 5.0
     */
    public String getRomVer() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_RELEASE_VER);
    }

    /**
     * 去设置手机系统符合规范命名的版本 例如 4.0 5.0
     */
    public void setRomVer(String romVer) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_RELEASE_VER, romVer);
    }

    /**
     * 去获得host_ver
     */
    public String getHostVer() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_HOST_VER);
    }

    /**
     * 去设置host_ver
     */
    public void setHostVer(String hostVer) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_HOST_VER, hostVer);
    }

    /**
     * 去获得设备序列号
     */
    public String getSerial2() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_SERIAL);
    }

    /**
     * 设备序列号
     */
    public void setSerial2(String serial2) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_SERIAL, serial2);
    }

    /**
     * 去获得机型
     */
    public String getModel2() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_MODEL);
    }

    /**
     * 去设置机型
     */
    public void setModel2(String model2) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_MODEL, model2);
    }

    /**
     * 去获得手机品牌
     */
    public String getBrand2() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_BRAND);
    }

    /**
     * 去设置品牌
     */
    public void setBrand2(String brand2) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_BRAND, brand2);
    }

    /**
     * 去获得capi
     */
    public String getCapi() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_ROOT);
    }

    /**
     * 设置capi
     */
    public void setCapi(String capi) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_ROOT, capi);
    }

    /**
     * 去获得系统版本
     */
    public String getRom() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_SDK_INT);
    }

    /**
     * 去设置系统版本
     */
    public void setRom(String rom) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_SDK_INT, rom);
    }

    /**
     * 去获得渠道号
     */
    public String getCn() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_CHANNEL_ID);
    }

    /**
     * 设置渠道号
     */
    public void setCn(String cn) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_CHANNEL_ID, cn);
    }

    /**
     * 去获得builtin渠道号
     */
    public String getBuiltChannelId() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_BUILT_CHANNEL_ID);
    }

    /**
     * 设置builtin渠道号
     */
    public void setBuiltChannelId(String builtChnelid) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_BUILT_CHANNEL_ID, builtChnelid);
    }

    /**
     * 去市场信息（冗余字段）
     */
    public String getCn2() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_SUB_CHANNEL_ID);
    }

    /**
     * 设置市场信息（冗余字段）
     */
    public void setCn2(String cn2) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_SUB_CHANNEL_ID, cn2);
    }

    /**
     * 去获得产品号
     */
    public String getProductId() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_PRODUCT_ID);
    }

    /**
     * 设置产品号
     */
    public void setProductId(String prodId) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_PRODUCT_ID, prodId);
    }

    /**
     * 去获得补充版本号
     */
    public String getPluginVers() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_BUCHONG_VERSION);
    }

    /**
     * 设置补充版本号
     */
    public void setPluginVers(String pln) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_BUCHONG_VERSION, pln);
    }

    /**
     * 去获得xaid
     */
    public String getXaid() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_XAID);
    }

    /**
     * 设置xaid
     */
    public void setXaid(String xaid) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_XAID, xaid);
    }

    /**
     * 去获得时间戳
     */
    public String getUtc() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_UTC);
    }

    /**
     * 设置时间戳
     */
    public void setUtc(String utc) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_UTC, utc);
    }

    /**
     * 去MCC 移动国家码
     */
    public String getMCC() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_MCC);
    }

    /**
     * 设置移动国家码
     */
    public void setMCC(String MCC) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_MCC, MCC);
    }

    /**
     * 去MNC 运营商网络标识码
     */
    public String getMNC() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_MNC);
    }

    /**
     * 设置运营商网络标识码
     */
    public void setMNC(String MNC) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_MNC, MNC);
    }

    /**
     * 去帐号标识
     */
    public String getAccountId() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_ACCOUNTID);
    }

    /**
     * 设置帐号标识
     */
    public void setAccountId(String accountId) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_ACCOUNTID, accountId);
    }

    /**
     * 获得语言
     */
    public String getCl() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_CL);
    }

    /**
     * 设置语言
     */
    public void setCl(String cl) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_CL, cl);
    }

    /**
     * 获得公参集合
     */
    public ContentValues getPublicDataValues() {
        // Returns the live backing map, not a copy; changes made through it are visible to all
        // getters and to toInfocString.
        return mValues;
    }

    /**
     * 设置公参集合
     */
    public void setPublicDataValues(ContentValues contentValues) {
        // A null argument leaves this bean unchanged. Otherwise each of the 22 known keys is read
        // from the argument and written back here, overwriting current values. Keys the source
        // lacks are stored as "" (present, not absent), and any other keys in the source are not
        // copied.
        if (null != contentValues) {
            // The wrapper only lets the source be read with the same getters. Only getters are
            // called on it, so nothing is written into the argument map.
            KInfocPublicDataBean source = new KInfocPublicDataBean(contentValues);
            setUUID(source.getUUID());
            setVer(source.getVer());
            setMCC(source.getMCC());
            setMNC(source.getMNC());
            setCl(source.getCl());
            setCn(source.getCn());
            setProductId(source.getProductId());
            setXaid(source.getXaid());
            setRoot2(source.getRoot2());
            setCapi(source.getCapi());
            setBrand2(source.getBrand2());
            setModel2(source.getModel2());
            setSerial2(source.getSerial2());
            setCn2(source.getCn2());
            setRom(source.getRom());
            setRomVer(source.getRomVer());
            setHostVer(source.getHostVer());
            setPluginVers(source.getPluginVers());
            setBuiltChannelId(source.getBuiltChannelId());
            setUtc(source.getUtc());
            setIID(source.getIID());
            setAccountId(source.getAccountId());
        }
    }

    /**
     * 返回infoC的参数串，按照键值的形式用&拼接
     */
    public String toInfocString() {
        // valueSet returns the entry set of the map. An empty map gives an empty list, and
        // TextUtils.join on that returns "".
        if (mValues.valueSet() == null) {
            return "";
        } else {
            ArrayList<String> list = new ArrayList<>();
            // Pairs follow the map's iteration order, not the order the setters ran: uuid "a" and
            // ver "3" give either "uuid=a&ver=3" or "ver=3&uuid=a". Values are concatenated as
            // they are, so an '&' or '=' inside a value passes through unchanged.
            for (Map.Entry<String, Object> entry : mValues.valueSet()) {
                list.add(entry.getKey() + "=" + entry.getValue());
            }
            return TextUtils.join("&", list);
        }
    }

    /**
     * Getters fall back to "", so a caller cannot tell an absent key from an explicitly empty one.
     */
    private String getValueAsString(final String key) {
        return getValueAsString(key, "");
    }

    private String getValueAsString(final String key, final String defaultValue) {
        // getAsString returns the stored value's toString form. A non-string value placed in a
        // shared map, such as Integer 23 under "rom", still reads back as "23". It returns null
        // for a missing key or a null value.
        final String value = mValues.getAsString(key);
        return value != null ? value : defaultValue;
    }

    /**
     * 去获得root2
     */
    public String getRoot2() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_ROOT2);
    }

    /**
     * 设置root2
     */
    public void setRoot2(String root2) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_ROOT2, root2);
    }

    /**
     * 去获得uuid
     */
    public String getUUID() {
        return getValueAsString(KINFOC_PUBLIC_DATA_BEAN_KEY_UUID);
    }

    /**
     * 设置uuid
     */
    public void setUUID(String uuid) {
        mValues.put(KINFOC_PUBLIC_DATA_BEAN_KEY_UUID, uuid);
    }

}
