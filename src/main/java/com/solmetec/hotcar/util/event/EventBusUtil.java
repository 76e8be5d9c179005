/*
 * Gives static access to greenrobot's default EventBus, guards registration against duplicates,
 * and posts one fresh event object per call. The fieldless events are told apart by their type
 * alone, while ToastEvent, FlagEvent and MessageEvent also carry data.
 */
package com.solmetec.hotcar.util.event;

import com.solmetec.hotcar.util.album.FlagEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static EventBus getDefault(){
       return EventBus.getDefault();
    }

    /**
     * EventBus.register throws for an object that is already registered, so the check lets
     * lifecycle callbacks call this repeatedly.
     */
    public static void registerSafely(Object object){
        if (!getDefault().isRegistered(object)) {
            getDefault().register(object);
        }
    }

    public static void unregisterSafely(Object object){
        if (getDefault().isRegistered(object)) {
            getDefault().unregister(object);
        }
    }

    public static void postToast(int code, String message){
        getDefault().post(new ToastEvent(code, message));
    }

    public static void postLogout(){
        getDefault().post(new LogoutEvent());
    }

    public static void postRefresh(){
        getDefault().post(new RefreshEvent());
    }

    public static void postExit(){
        getDefault().post(new ExitEvent());
    }

    public static void postRestart(){
        getDefault().post(new RestartEvent());
    }

    /**
     * A null Boolean throws on unboxing into FlagEvent's boolean constructor.
     */
    public static void postFlag(Boolean flag){
        getDefault().post(new FlagEvent(flag));
    }

    public static void postMessage(String text){
        getDefault().post(new MessageEvent(text));
    }
}
