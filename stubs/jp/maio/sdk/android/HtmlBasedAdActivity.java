// Stand-in for the maio ads SDK (an ad Activity): jp.maio.sdk.android.HtmlBasedAdActivity. Only the members this project calls; not the real library.
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {
}
