package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, which no registry serves. A message is
 * built as one arrives, with its data payload and, when it has one, its notification part:
 * {@code new RemoteMessage.Builder(to).setData(map).setNotification(title, body).build()}.
 * getData() is an ArrayMap, as in the library, so its string form reads {key=value, ...}.
 */
public final class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    // Null for a data-only message.
    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static final class Builder {

        private final ArrayMap<String, String> data = new ArrayMap<>();
        private Notification notification;

        // The addressee routes the message in the library; no server does here, so it is not kept.
        public Builder(String to) {
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        // Not in the library's builder: there only the push server sets a notification part.
        public Builder setNotification(String title, String body) {
            this.notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new ArrayMap<>(data), notification);
        }
    }
}
