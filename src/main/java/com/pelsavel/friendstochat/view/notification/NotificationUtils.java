/*
 * Builds and posts notifications through the system NotificationManager. init records the channel
 * id and, on Android O and later, creates a channel group and a channel inside it; call it before
 * notifyHeadUp so posts use that id. notifyHeadUp chooses the large icon, either decoded from a
 * resource or fetched by Glide. Every path ends in post, which assembles and shows the
 * notification.
 */
package com.pelsavel.friendstochat.view.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Posts heads-up notifications on a channel (and channel group) made by init().
 */
public class NotificationUtils {
    private final Context context;
    private final NotificationManager manager;
    private final ChannelBuilder channelBuilder;
    /**
     * Used until init sets another id; on O and later a channel with this id must exist or the
     * notification is not shown.
     */
    private String channelId = "default";

    public NotificationUtils(Context context, ChannelBuilder channelBuilder) {
        this.context = context;
        this.channelBuilder = channelBuilder != null ? channelBuilder : new ChannelBuilder();
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void init(String channelId, String channelName, String groupId, String groupName) {
        this.channelId = channelId;
        // Channels and groups exist only from API 26; older systems take sound, vibration and
        // priority from each notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
            // Importance comes from ChannelBuilder. Once a channel exists, the system keeps its
            // importance, so a later init with the same id does not change it.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, channelBuilder.importance);
            channel.setGroup(groupId);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * imgUrl, when given, is loaded and shown as the large icon in place of largeIcon.
     */
    public void notifyHeadUp(final int id, final PendingIntent intent, final int smallIcon, final int largeIcon, final String ticker,
                             String imgUrl, final String title, final String text,
                             final boolean sound, final boolean vibrate, final boolean lights) {
        // With no URL, the resource icon is decoded synchronously and the notification is posted
        // at once.
        if (TextUtils.isEmpty(imgUrl)) {
            post(id, intent, smallIcon, BitmapFactory.decodeResource(context.getResources(), largeIcon), ticker, title, text, sound, vibrate, lights);
            return;
        }
        // Glide calls back later, so the notification appears only after the load finishes.
        // Success and failure both post; a failure uses the resource icon.
        Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                post(id, intent, smallIcon, resource, ticker, title, text, sound, vibrate, lights);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                post(id, intent, smallIcon, BitmapFactory.decodeResource(context.getResources(), largeIcon), ticker, title, text, sound, vibrate, lights);
            }
        });
    }

    private void post(int id, PendingIntent intent, int smallIcon, Bitmap largeIcon, String ticker, String title, String text,
                      boolean sound, boolean vibrate, boolean lights) {
        // The constructor that takes a channel id exists only from O; older versions use the plain
        // builder.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // Flags are OR-ed together: sound and lights on with vibrate off gives DEFAULT_SOUND |
        // DEFAULT_LIGHTS, and all three off gives 0.
        int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)
                | (lights ? Notification.DEFAULT_LIGHTS : 0);
        // High priority is what lets pre-O systems show it heads-up; auto-cancel removes the
        // notification once it is tapped.
        builder.setSmallIcon(smallIcon)
                .setLargeIcon(largeIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setPriority(Notification.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis());
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        manager.notify(id, builder.build());
    }

    /**
     * Channel settings; a null builder means the defaults (high importance, so it heads up).
     */
    public static class ChannelBuilder {
        /**
         * Package-private, so only code in this package can change it; it is read only in init.
         */
        int importance = NotificationManager.IMPORTANCE_HIGH;
    }
}
