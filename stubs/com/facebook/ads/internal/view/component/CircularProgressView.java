// Stand-in for Meta Audience Network (a View): com.facebook.ads.internal.view.component.CircularProgressView. Only the members this project calls; not the real library.
package com.facebook.ads.internal.view.component;

public class CircularProgressView {
}
