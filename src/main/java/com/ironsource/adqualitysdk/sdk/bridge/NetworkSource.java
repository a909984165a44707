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
 * starts. The network's name (the bridge's, and its part of the config) is a hidden string at creation sites the code
 * does not hold, so it stays blank.
 */
final class NetworkSource implements ConfigSource {
    private static final String NAME = "";

    /**
     * Takes the connector's name; each constructor listed in all matches this shape.
     */
    interface Factory {
        BridgeBase create(String name);
    }

    private final Factory factory;
    private final Class targetType;

    NetworkSource(Factory factory, Class targetType) {
        this.factory = factory;
        this.targetType = targetType;
    }

    /** The ten network connectors; Yahoo's last, as its bridge class fails to load. */
    static List<ConfigSource> all() {
        // Arrays.asList gives a fixed-size list: set works, add and remove throw.
        return Arrays.<ConfigSource>asList(
                new NetworkSource(AdBridge::new, SDKStatus.class),
                new NetworkSource(FacebookAdapter::new, AdSdkVersion.class),
                new NetworkSource(FairBidBridge::new, FairBid.class),
                new NetworkSource(FyberAdapter::new, Fyber.class),
                new NetworkSource(FiveAdBridge::new, FiveAd.class),
                new NetworkSource(InMobiBridge::new, InMobiSdk.class),
                new NetworkSource(MaioAdapter::new, MaioAds.class),
                new NetworkSource(TapjoyCommandRegistry::new, Tapjoy.class),
                new NetworkSource(ImpressionDataBridge::new, IronSourceUtils.class),
                new NetworkSource(YahooAdsBridge::new, YASAds.class));
    }

    @Override
    public BridgeBase getBridge() {
        // A new bridge on every call; none is cached.
        return factory.create(getName());
    }

    @Override
    public NamePairs.Pair2 getPair() {
        // No descriptor pair for this kind of connector; getSuffix is null too.
        return null;
    }

    @Override
    public String getName() {
        // Every instance reports the same name, so only getTargetType tells the connectors apart.
        return NAME;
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
