package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.internal.settings.AdSdkVersion;
import com.five_corp.ad.FiveAd;
import com.fyber.FairBid;
import com.fyber.Fyber;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.qq.e.comm.managers.status.SDKStatus;
import com.tapjoy.Tapjoy;
import com.yahoo.ads.YASAds;

import java.util.Arrays;
import java.util.List;

import jp.maio.sdk.android.MaioAds;

/**
 * The connector of one ad network whose bridge has no descriptor of its own: the bridge is made when the connector
 * starts. The bridges' names are hidden strings at creation sites the code does not hold, so they are built without one.
 */
final class NetworkSource implements ConfigSource {
    interface Factory {
        BridgeBase create();
    }

    private final Factory factory;
    private final Class targetType;

    NetworkSource(Factory factory, Class targetType) {
        this.factory = factory;
        this.targetType = targetType;
    }

    /** The ten network connectors; Yahoo's last, as its bridge class fails to load. */
    static List<ConfigSource> all() {
        return Arrays.<ConfigSource>asList(
                new NetworkSource(() -> new AdBridge(null), SDKStatus.class),
                new NetworkSource(() -> new FacebookAdapter(null), AdSdkVersion.class),
                new NetworkSource(() -> new FairBidBridge(null), FairBid.class),
                new NetworkSource(() -> new FyberAdapter(null), Fyber.class),
                new NetworkSource(() -> new FiveAdBridge(null), FiveAd.class),
                new NetworkSource(() -> new InMobiBridge(null), InMobiSdk.class),
                new NetworkSource(() -> new MaioAdapter(null), MaioAds.class),
                new NetworkSource(() -> new TapjoyCommandRegistry(null), Tapjoy.class),
                new NetworkSource(() -> new ImpressionDataBridge(null), IronSourceUtils.class),
                new NetworkSource(() -> new YahooAdsBridge(null), YASAds.class));
    }

    @Override
    public BridgeBase getBridge() {
        return factory.create();
    }

    @Override
    public NamePairs.Pair2 getPair() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Class getTargetType() {
        return targetType;
    }

    @Override
    public String getSuffix() {
        return null;
    }
}
