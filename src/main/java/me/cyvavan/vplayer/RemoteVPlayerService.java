/*
 * A bound service that hands clients a Messenger and, while it exists, keeps its own binding to
 * VPlayerService, binding in onCreate and unbinding in onDestroy. Incoming messages go to
 * RemoteServiceHandler and binding callbacks go to RemoteServiceConnection; both reach the client
 * list and player through the static accessors.
 */
package me.cyvavan.vplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import java.util.ArrayList;

import unnamed.RemoteServiceConnection;
import unnamed.RemoteServiceHandler;

public class RemoteVPlayerService extends Service {
	public static final int MSG_REGISTER_CLIENT  = 0x01;
	public static final int MSG_UNREGISTER_CLIENT=  0x02;
	public static final int MSG_GET_CURRENT      =0x04;
	public static final int MSG_KILL_PROCESS     = 0x09;

	/**
	 * Null until the connection stores it through setPlayer.
	 */
	private VPlayerService player;
	/**
	 * Raw list shared with the handler and connection classes through getClients.
	 */
	private ArrayList clients = new ArrayList();
	private final Messenger messenger = new Messenger(new RemoteServiceHandler(this));
	private ServiceConnection connection = new RemoteServiceConnection(this);

	public static ArrayList getClients(RemoteVPlayerService service) {
		return service.clients;
	}

	public static VPlayerService setPlayer(RemoteVPlayerService service, VPlayerService player) {
		service.player = player;
		return player;
	}

	public static VPlayerService getPlayer(RemoteVPlayerService service) {
		return service.player;
	}

	@Override
	public void onCreate() {
		bindService(new Intent(this, VPlayerService.class), connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onDestroy() {
		unbindService(connection);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}
}
