/*
 * Runs SDK start-up as a BaseTask. It reads the config, then builds cache, device info, callbacks,
 * configuration, routing, transmission and dispatch objects and stores each one in the shared
 * Registry. Later steps read what earlier steps stored, so the order is fixed: the router comes
 * before attach, the transmitter before the user id lookup, and the dispatcher before the revenue
 * reporter. Helper listeners get this task and reach the registry through it. Any Throwable is
 * caught, reported and turned into an EXCEPTION_ON_INIT failure, so runTask never throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitTask extends BaseTask {
    /**
     * Package-visible so that AdEventListener, InitListener, OuterCallback and ValidationTask can
     * reach the shared registry through this task.
     */
    final Registry registry;

    private ISAdQualityConfig config;
    private String key;
    private Application app;
    private Activity activity;

    // Key words of the TEA-style string cipher.
    private static char k2 =
            15182;
    private static char k3 =
            32096;
    private static char k1 =
            35328;
    private static char k0 =
            16296;

    // Decodes an obfuscated string, two chars per block, and keeps the first length chars.
    private static String decrypt(String message, int length) {
        char[] data = message != null ? message.toCharArray() : (char[]) null;
        // DecodeState.index is static, so the lock stops two concurrent decodes from moving each
        // other's position.
        synchronized (DecodeState.lock) {
            char[] whole = new char[data.length];
            DecodeState.index = 0;
            char[] chunk = new char[2];
            // Each pass decodes one two-char block, and index+1 is always read, so the input
            // length must be even.
            while (DecodeState.index < data.length) {
                chunk[0] = data[DecodeState.index];
                chunk[1] = data[DecodeState.index + 1];
                // Each of the 16 rounds updates both halves from the other, and then round drops
                // by 40503; the char casts wrap every result to 16 bits.
                int round = 58224;
                for (int j = 0; j < 16; j++) {
                    chunk[1] = (char) (chunk[1] - ((chunk[0] + round) ^ (((chunk[0] << 4) + k2) ^ ((chunk[0] >>> 5) + k3))));
                    chunk[0] = (char) (chunk[0] - ((chunk[1] + round) ^ (((chunk[1] << 4) + k0) ^ ((chunk[1] >>> 5) + k1))));
                    round = (round - 40503);
                }
                whole[DecodeState.index] = chunk[0];
                whole[DecodeState.index + 1] = chunk[1];
                DecodeState.index += 2;
            }
            // Only the first length chars are kept, so length must not be larger than the input
            // length.
            return new String(whole, 0, length);
        }
    }

    InitTask(Registry registry, ISAdQualityConfig config, String key,
             Application app, Activity activity) {
        this.registry = registry;
        this.config = config;
        this.key = key;
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final void runTask() {
        try {
            // Starts as the configured user id and is replaced further down by the transmitter's
            // id when the config has no user id set.
            String userId = this.config.getUserId();
            // The log level is applied before this method's first Logger call.
            this.registry.applyLogLevel(this.config.getLogLevel());
            Logger.info(
                    decrypt(
                            "",
                            (ViewConfiguration.getEdgeSlop() >> 16) + 12
                    ).intern(),
                    decrypt(
                            "",
                            View.MeasureSpec.getSize(0) + 26
                    ).intern() + this.key);

            // Uses the application context, not the activity, so the cache does not depend on
            // which entry point started the SDK.
            CacheManager.getInstance(this.app.getApplicationContext()).init();
            // Stored in the registry because the event-forwarder decision further down reads
            // registry.isTestMode() rather than the config.
            this.registry.setTestMode(this.config.isTestMode());
            if (this.config.isTestMode()) {
                Logger.debug(
                        decrypt(
                                "",
                                (ViewConfiguration.getTapTimeout() >> 16) + 12
                        ).intern(),
                        decrypt(
                                "",
                                94 - Color.red(0)
                        ).intern());
            }

            // Failure to load the class is ignored.
            try {
                // Class.forName loads and initialises the class if it exists; a missing class or
                // any error in its initialiser is swallowed, so start-up goes on.
                Class.forName(decrypt(
                        "",
                        19 - TextUtils.lastIndexOf("", '0', 0, 0)
                ).intern());
            } catch (Throwable ignored) {}

            // When an activity is given, only the activity is registered; otherwise the
            // application is.
            if (this.activity != null) AppInfo.registerActivity(activity);
            else AppInfo.register(this.app);
            this.registry.getStateHolder().setLabel(this.key);
            this.registry.getStateHolder().setCategory(this.config.getInitializationSource());

            Context context = this.app.getApplicationContext();

            this.registry.setContext(context);
            this.registry.setSystemInfo(new DeviceInfo(context));
            // The callbacks take the string holder's footer, so the string holder must already be
            // filled in the registry.
            this.registry.setSdkCallbacks(
                    new SdkCallbacks(
                            context,
                            this.registry.getStringHolder().getFooter(),
                            new String(new char[]{
                                    'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'
                            })));
            // Passes a ConfigCallback bound to this task; it has to run before runAsync and attach
            // below, which use the same singleton.
            ConfigManager.getInstance().init(
                    context,
                    this.registry.getConnectorSource(),
                    this.registry.getStringHolder(),
                    new ConfigCallback(this),
                    this.registry.getSettings()
            );
            // The router must be in the registry before ConfigManager.attach and the dispatcher
            // read it back.
            this.registry.setRouter(
                    new Router(
                            context,
                            this.registry.getConnectorSource(),
                            this.registry.getStringHolder().getTag()
                    ));

            // Fetched once and shared by ValidationTask, the Transmitter and the dispatcher, so
            // all three see the same id.
            String id = SystemInfo.fetch(context);

            // Runs asynchronously; ValidationTask may disable the registry later if the config
            // check rejects this id.
            ConfigManager.getInstance().runAsync(
                    new ValidationTask(this, id)
            );
            ConfigManager.getInstance().attach(
                    this.registry.getRouter()
            );

            this.registry.startServices(context);
            // The boolean is true only when start-up came from an activity.
            this.registry.setTransmitter(
                    new Transmitter(context,
                            this.registry.getStateHolder(),
                            this.registry.getStringHolder(), 
                            this.activity != null,
                            id)
            );

            // With no configured user id, the state holder is marked ready and the id comes from
            // the transmitter, which must already be set just above.
            if (!this.config.isUserIdSet()) {
                this.registry.getStateHolder().markReady();
                userId = this.registry.getTransmitter().getUserId();
            }

            // The init event forwarder is attached only in test mode.
            if (this.registry.isTestMode()) {
                this.registry.getTransmitter().addListener(
                        new InitEventForwarder(this)
                );
            }

            // OuterCallback disables the registry when the transmitter's callback completes.
            this.registry.getTransmitter().setCallback(
                    new OuterCallback(this)
            );

            ConnectorLoader loader = new ConnectorLoader();

            // InitListener sends the dispatcher's init result back into the registry, and
            // AdEventListener is added right after so ad events also reach the registry's
            // listener.
            this.registry.setDispatcher(
                    new CallbackDispatcher(
                            this.registry.getRouter(),
                            this.registry.getTransmitter(),
                            id,
                            loader,
                            new InitListener(this)
                    ));
            this.registry.getDispatcher().addAdListener(new AdEventListener(this));

            // Both reporters wrap objects created above, so they must come after the dispatcher
            // and the transmitter.
            this.registry.setRevenueReporter(
                    new MediationRevenueReporter(
                            this.registry.getDispatcher()
                    ));

            this.registry.setSegmentReporter(
                    new SegmentReporter(
                            this.registry.getTransmitter()
                    ));

            Logger.warn(
                    decrypt(
                            "",
                            12 - Color.argb(0, 0, 0, 0)
                    ).intern(),
                    decrypt(
                            "",
                            (ViewConfiguration.getTouchSlop() >> 8) + 33
                    ).intern()
                            + this.registry.getStringHolder().getPrefix());
            
            // Gets the activity when there is one, otherwise the application context.
            this.registry.finishSetup(
                    this.activity == null ? context
                            : this.activity, userId);

            // The receiver, timers and ad loading start last, once every component is in the
            // registry.
            this.registry.registerReceiver(context);
            this.registry.startTimers();
            this.registry.loadAds();

        } catch (Throwable err) {
            // The same text is used for the error report and the failure callback, so the listener
            // and the report show the same message.
            String raw = decrypt(
                    "",
                    34 - View.MeasureSpec.getMode(0)
            ).intern();
            ErrorReporter.report(
                    decrypt(
                            "",
                            11 - ImageFormat.getBitsPerPixel(0)
                    ).intern(),
                    raw, err, true, false, true
            );
            this.registry.onInitFailed(ISAdQualityInitError.EXCEPTION_ON_INIT, raw);
        }
    }
}
