package me.cyvavan.vplayer;

import android.os.Binder;

/**
 * Gives bound clients in this process direct service access.
 */
public class VPlayerService$LocalBinder extends Binder
{
    private VPlayerService service;


    public VPlayerService$LocalBinder(VPlayerService vPlayerservice)
    {
        service = vPlayerservice;
    }

    public final VPlayerService getService()
    {
        return service;
    }
}
