package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.cache.StringFog;

import org.json.JSONObject;

public class ReportBuilder {
    public static final String reportPath = StringFog.decrypt("");

    private static void appendHeader(StringBuilder sb, Object... args) {
        if (sb == null) return;
        sb.append(" \r\n\r\n");
        sb.append(StringFog.decrypt(""));
        sb.append(" ");
        for (Object arg : args) {
            sb.append(arg);
            sb.append(" ");
        }
        sb.append(StringFog.decrypt(""));
        sb.append("\r\n");
    }

    private static void appendSdkInfo(Context context, StringBuilder sb) {
        JSONObject config = ConfigStore.getConfig(context).optJSONObject(StringFog.decrypt(""));
        String sdkVersion = config.optString(StringFog.decrypt(""));
        String sdkBuild = config.optString(StringFog.decrypt(""));

        appendRow(sb, StringFog.decrypt(""), sdkVersion);
        appendRow(sb, StringFog.decrypt(""), sdkBuild);
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getAppToken(context));
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getAdid(context));
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getReferrer(context));
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getInstallIdValue(context));
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getSessionId(context));
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getInstallId(context));
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getDeviceToken(context));
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getPlacementId(context));
        appendRow(sb, StringFog.decrypt(""), AdEventReporter.INSTANCE.getUserId(context));
    }

    private static void appendBuildInfo(StringBuilder sb) {
        sb.append("\n\n\n");
        appendHeader(sb, StringFog.decrypt(""));

        appendPlainRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));

        appendPlainRow(sb, StringFog.decrypt(""));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));

        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));

        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));

        if (lookupBuildValue(StringFog.decrypt("")) != null) {
            appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        }
        if (lookupBuildValue(StringFog.decrypt("")) != null) {
            appendRow(sb, StringFog.decrypt(""), lookupBuildValue(StringFog.decrypt("")));
        }

        appendHeader(sb, StringFog.decrypt(""));
    }

    private static void appendOptionalFields(Context context, StringBuilder sb) {
        JSONObject ext = ConfigStore.getConfig(context).optJSONObject(StringFog.decrypt(""));
        String f1 = ext.optString(StringFog.decrypt(""));
        String f2 = ext.optString(StringFog.decrypt(""));
        String f3 = ext.optString(StringFog.decrypt(""));
        String f4 = ext.optString(StringFog.decrypt(""));
        String f5 = ext.optString(StringFog.decrypt(""));

        if (!TextUtils.isEmpty(f1)) {
            appendRow(sb, StringFog.decrypt(""), f1);
        }
        if (!TextUtils.isEmpty(f2)) {
            appendRow(sb, StringFog.decrypt(""), f2);
        }
        if (!TextUtils.isEmpty(f3)) {
            appendRow(sb, StringFog.decrypt(""), f3);
        }
        if (!TextUtils.isEmpty(f4)) {
            appendRow(sb, StringFog.decrypt(""), f4);
        }
        if (!TextUtils.isEmpty(f5)) {
            appendRow(sb, StringFog.decrypt(""), f5);
        }
    }

    private static void appendRow(StringBuilder sb, Object... args) {
        if (sb == null) return;
        sb.append("\t");
        for (Object arg : args) {
            sb.append(arg);
            sb.append(" ");
        }
        sb.append("\r\n");
    }

    private static void appendPackageInfo(Context context, StringBuilder sb) {
        JSONObject config = ConfigStore.getConfig(context);
        String versionName = config.optString(StringFog.decrypt(""));
        String versionCode = config.optString(StringFog.decrypt(""));
        String appKey = config.optString(StringFog.decrypt(""));

        appendRow(sb, StringFog.decrypt(""), versionName);
        appendRow(sb, StringFog.decrypt(""), versionCode);
        appendRow(sb, StringFog.decrypt(""), context.getPackageName());
        appendRow(sb, StringFog.decrypt(""), appKey);
    }

    private static void appendPlainRow(StringBuilder sb, Object... args) {
        if (sb == null) return;
        sb.append("\n");
        for (Object arg : args) {
            sb.append(arg);
            sb.append(" ");
        }
        sb.append("\r\n");
    }

    public static void writeReport(Context context) {
        StringBuilder sb = new StringBuilder();

        sb.append("\n\n\n");
        appendHeader(sb, StringFog.decrypt(""));
        appendPlainRow(sb, StringFog.decrypt(""));
        appendPackageInfo(context, sb);
        appendPlainRow(sb, StringFog.decrypt(""));
        appendOptionalFields(context, sb);
        appendPlainRow(sb, StringFog.decrypt(""));
        appendSdkInfo(context, sb);
        appendPlainRow(sb, StringFog.decrypt(""));
        appendMetaData(context, sb);
        appendHeader(sb, StringFog.decrypt(""));
        appendBuildInfo(sb);

        Logger.d(reportPath, sb.toString());
    }

    private static String lookupBuildValue(String tag) {
        String defaultValue = StringFog.decrypt("");
        // Select by the tag's hash first, then confirm with equals
        int index = -1;
        switch (tag.hashCode()) {
            case -2101398755:
                if (tag.equals(StringFog.decrypt(""))) index = 10;
                break;
            case -1911674237:
                if (tag.equals(StringFog.decrypt(""))) index = 12;
                break;
            case -1843522813:
                if (tag.equals(StringFog.decrypt(""))) index = 5;
                break;
            case -1797095055:
                if (tag.equals(StringFog.decrypt(""))) index = 15;
                break;
            case -1721428911:
                if (tag.equals(StringFog.decrypt(""))) index = 7;
                break;
            case -1473611626:
                if (tag.equals(StringFog.decrypt(""))) index = 0;
                break;
            case -1183962098:
                if (tag.equals(StringFog.decrypt(""))) index = 9;
                break;
            case -1164953351:
                if (tag.equals(StringFog.decrypt(""))) index = 11;
                break;
            case -1039971861:
                if (tag.equals(StringFog.decrypt(""))) index = 1;
                break;
            case -833135126:
                if (tag.equals(StringFog.decrypt(""))) index = 18;
                break;
            case -513187163:
                if (tag.equals(StringFog.decrypt(""))) index = 4;
                break;
            case -211807062:
                if (tag.equals(StringFog.decrypt(""))) index = 16;
                break;
            case 63116253:
                if (tag.equals(StringFog.decrypt(""))) index = 17;
                break;
            case 68348604:
                if (tag.equals(StringFog.decrypt(""))) index = 8;
                break;
            case 81880917:
                if (tag.equals(StringFog.decrypt(""))) index = 3;
                break;
            case 82545010:
                if (tag.equals(StringFog.decrypt(""))) index = 13;
                break;
            case 561774310:
                if (tag.equals(StringFog.decrypt(""))) index = 2;
                break;
            case 1244347991:
                if (tag.equals(StringFog.decrypt(""))) index = 6;
                break;
            case 1550256801:
                if (tag.equals(StringFog.decrypt(""))) index = 14;
                break;
            case 1998032809:
                if (tag.equals(StringFog.decrypt(""))) index = 19;
                break;
            default:
                break;
        }

        String result = defaultValue;
        switch (index) {
            case 0:
                try {
                    result = BuildProps.getBrand();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 1:
                try {
                    result = ServiceLocator.INSTANCE.getDeviceInfoProvider().getDeviceId();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 2:
                try {
                    result = BuildProps.getModel();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 3:
                try {
                    result = BuildProps.getOsVersion();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 4:
                try {
                    result = BuildProps.getLocale();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 5:
                try {
                    result = BuildProps.getTimezone();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 6:
                try {
                    result = BuildProps.getCountry();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 7:
                try {
                    result = BuildProps.getCpuAbi();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 8:
                try {
                    result = BuildProps.getRomVersion();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 9:
                try {
                    result = BuildProps.getBuildId();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 10:
                try {
                    result = BuildProps.getBuildType();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 11:
                try {
                    result = BuildProps.getBuildTags();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 12:
                try {
                    result = BuildProps.getBuildFingerprint();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 13:
                try {
                    result = BuildProps.getBoard();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 14:
                try {
                    result = BuildProps.getHardware();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 15:
                try {
                    result = BuildProps.getProduct();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 16:
                try {
                    result = BuildProps.getDisplay();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            case 17:
                result = null;
                if (BuildProps.getSerial() != null) {
                    try {
                        result = BuildProps.getSerial();
                    } catch (Throwable t) {
                    }
                }
                break;
            case 18:
                result = null;
                if (BuildProps.getDeviceName() != null) {
                    try {
                        result = BuildProps.getDeviceName();
                    } catch (Throwable t) {
                    }
                }
                break;
            case 19:
                try {
                    result = BuildProps.getKernelVersion();
                } catch (Throwable t) {
                    result = defaultValue;
                }
                break;
            default:
                break;
        }
        return result;
    }

    private static void appendMetaData(Context context, StringBuilder sb) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    appendRow(sb, key, StringFog.decrypt(""), value.toString());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
