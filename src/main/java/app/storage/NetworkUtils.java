package app.storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Network and telephony state: connectivity checks, the connection type, the SIM country and
 * operator, and the device's own IPv4 address.
 */
public final class NetworkUtils {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    private NetworkUtils() {
    }

    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    /** True when there is an active network that claims internet access. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True when the active network's internet access has also been validated. */
    public static boolean isNetworkStrictlyAvailable(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** {@link #TYPE_WIFI}, {@link #TYPE_MOBILE} or {@link #TYPE_NONE}. */
    public static int getNetworkType(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null) return TYPE_NONE;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return TYPE_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return TYPE_MOBILE;
        return TYPE_NONE;
    }

    private static TelephonyManager telephony(Context context) {
        if (context == null) return null;
        return (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM's ISO country code in upper case, else the network's, else "Unknown". */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = telephony(context);
        if (tm != null) {
            String sim = tm.getSimCountryIso();
            if (!TextUtils.isEmpty(sim)) return sim.toUpperCase(Locale.ROOT);
            String net = tm.getNetworkCountryIso();
            if (!TextUtils.isEmpty(net)) return net.toUpperCase(Locale.ROOT);
        }
        return "Unknown";
    }

    /** "CMCC", "UNICOM" or "CTL" from the SIM's MCC+MNC, else the SIM operator's name or "". */
    public static String getOperatorName(Context context) {
        TelephonyManager tm = telephony(context);
        if (tm == null) return "";
        String op = tm.getSimOperator();
        if (op != null) {
            switch (op) {
                case "46000":
                case "46002":
                case "46004":
                case "46007":
                case "46008":
                    return "CMCC";
                case "46001":
                case "46006":
                case "46009":
                    return "UNICOM";
                case "46003":
                case "46005":
                case "46011":
                    return "CTL";
                default:
                    break;
            }
        }
        String name = tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /** The first non-loopback IPv4 address of the device, or "" when there is none. */
    public static String getLocalIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // No readable interfaces: fall through to the empty address.
        }
        return "";
    }
}
