/*
 * Delivers one JSON event to every EventListener in a list, in iteration order, when the task
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class EventReceivedTask
  extends BaseTask
{
  private List listeners;
  private JSONObject event;
  
  EventReceivedTask(List listeners, JSONObject event)
  {
    this.listeners = listeners;
    this.event = event;
  }
  
  @Override
  public final void runTask()
    throws UnsupportedEncodingException
  {
    // An exception from one listener stops delivery to the rest; each element must be an
    // EventListener or the cast throws.
    Iterator it = this.listeners.iterator();
    while (it.hasNext()) {
      ((EventListener)it.next()).onEventReceived(this.event);
    }
  }
}
