// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.content.model.QBFile;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.request.QBRequestGetBuilder;
import com.quickblox.messages.model.QBEvent;
import com.quickblox.users.model.QBUser;

import org.jivesoftware.smack.SmackException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What the QuickBlox server would keep, kept in this process and shared by every user of it
 * (users, sessions, dialogs, messages, files, push events), plus this process's session and chat
 * login. Callers get copies; a dialog is always reached by its id.
 */
public final class LocalServer {

    /** One stored dialog and what goes with it. */
    private static final class Room {
        QBChatDialog dialog;
        long activity;
        final List<QBChatMessage> messages = new ArrayList<>();
        final Map<Integer, Set<String>> readBy = new HashMap<>();
        final Set<Integer> joined = new LinkedHashSet<>();
        final List<QBChatDialogMessageListener> listeners = new ArrayList<>();
    }

    /**
     * All of this state lives only in this process's memory. It is lost when the process ends and
     * is shared by every sign-in made here, unlike the QuickBlox service, which keeps users,
     * dialogs and messages on its servers for every device.
     */
    private static final Map<String, QBUser> usersByLogin = new HashMap<>();
    private static final Map<String, Integer> tokens = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    private static final List<QBEvent> events = new ArrayList<>();
    private static int lastId;
    private static long lastActivity;
    private static String sessionToken;
    private static Integer sessionUserId;
    private static Integer chatUserId;

    private LocalServer() {
    }

    /** Calls the callback on the main thread: onError when error is set, else onSuccess(result). */
    public static <T> void deliver(final QBEntityCallback<T> callback, final T result, final QBResponseException error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(result, null);
                }
            }
        });
    }

    // ---------------------------------------------------------------- users and session

    public static synchronized QBUser signUp(QBUser user) throws QBResponseException {
        if (user.getLogin() == null || user.getLogin().isEmpty() || user.getPassword() == null) {
            throw new QBResponseException("login and password are required");
        }
        if (usersByLogin.containsKey(user.getLogin())) {
            throw new QBResponseException("login has already been taken");
        }
        QBUser stored = copy(user);
        stored.setId(++lastId);
        usersByLogin.put(user.getLogin(), stored);
        return withoutPassword(stored);
    }

    public static synchronized QBUser signIn(QBUser user) throws QBResponseException {
        QBUser stored = user.getLogin() == null ? null : usersByLogin.get(user.getLogin());
        if (stored == null || !stored.getPassword().equals(user.getPassword())) {
            throw new QBResponseException("Unauthorized");
        }
        // Tokens made here stay in the map and never expire, unlike QuickBlox sessions, which
        // expire after a period of inactivity.
        sessionToken = UUID.randomUUID().toString().replace("-", "");
        sessionUserId = stored.getId();
        tokens.put(sessionToken, sessionUserId);
        return withoutPassword(stored);
    }

    public static synchronized String sessionToken() {
        return sessionToken;
    }

    private static int sessionUser() throws QBResponseException {
        if (sessionUserId == null) {
            throw new QBResponseException("Token is required");
        }
        return sessionUserId;
    }

    // ---------------------------------------------------------------- chat login

    /** The password must be a session token given to that user. */
    public static synchronized void chatLogin(QBUser user) throws QBResponseException {
        Integer owner = user.getPassword() == null ? null : tokens.get(user.getPassword());
        if (user.getId() == null || !user.getId().equals(owner)) {
            throw new QBResponseException("Unauthorized");
        }
        // Chat login here only records the user id, while the real SDK opens an XMPP connection to
        // the QuickBlox chat server. So no network failure, disconnect or reconnection ever
        // happens in this stub.
        chatUserId = user.getId();
    }

    public static synchronized void chatLogout() {
        for (Room room : rooms.values()) {
            room.joined.remove(chatUserId);
        }
        chatUserId = null;
    }

    public static synchronized Integer chatUser() {
        return chatUserId;
    }

    // ---------------------------------------------------------------- dialogs

    public static synchronized QBChatDialog createDialog(QBChatDialog dialog) throws QBResponseException {
        int creator = sessionUser();
        QBChatDialog stored = copy(dialog);
        stored.setDialogId(UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        stored.setUserId(creator);
        stored.setCreatedAt(new Date());
        if (!stored.getOccupants().contains(creator)) {
            stored.getOccupants().add(creator);
        }
        Room room = new Room();
        room.dialog = stored;
        room.activity = ++lastActivity;
        rooms.put(stored.getDialogId(), room);
        return snapshot(room, creator);
    }

    public static synchronized ArrayList<QBChatDialog> findDialogs(QBDialogType type, QBRequestGetBuilder builder)
            throws QBResponseException {
        int user = sessionUser();
        List<Room> found = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (visible(room, user) && (type == null || room.dialog.getType() == type)
                    && matches(room.dialog, builder.getRules())) {
                found.add(room);
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.activity, a.activity));
        ArrayList<QBChatDialog> page = new ArrayList<>();
        for (int i = builder.getSkip(); i < found.size() && (builder.getLimit() <= 0 || page.size() < builder.getLimit()); i++) {
            page.add(snapshot(found.get(i), user));
        }
        return page;
    }

    /** Public groups are open to everyone, other dialogs to their occupants. */
    private static boolean visible(Room room, int user) {
        return room.dialog.getType() == QBDialogType.PUBLIC_GROUP || room.dialog.getOccupants().contains(user);
    }

    /** Rules: "name", "data[class_name]" or "data[field]", with the operator "eq". */
    private static boolean matches(QBChatDialog dialog, List<Object[]> rules) throws QBResponseException {
        // Only the operator "eq" on the name and data fields is understood, and anything else
        // throws. The QuickBlox API also accepts other operators, such as lt, gt, ne and in, and
        // more fields.
        for (Object[] rule : rules) {
            String field = (String) rule[0];
            if (!"eq".equals(rule[1])) {
                throw new QBResponseException("unsupported operator " + rule[1]);
            }
            Object actual;
            if (field.equals("name")) {
                actual = dialog.getName();
            } else if (field.equals("data[class_name]")) {
                actual = dialog.getCustomData() == null ? null : dialog.getCustomData().getClassName();
            } else if (field.startsWith("data[") && field.endsWith("]")) {
                actual = dialog.getCustomData() == null ? null
                        : dialog.getCustomData().get(field.substring(5, field.length() - 1));
            } else {
                throw new QBResponseException("unsupported field " + field);
            }
            if (actual == null || !actual.toString().equals(String.valueOf(rule[2]))) {
                return false;
            }
        }
        return true;
    }

    /** The dialog as the user sees it: last message and that user's unread count. */
    private static QBChatDialog snapshot(Room room, int user) {
        QBChatDialog copy = copy(room.dialog);
        int unread = 0;
        Set<String> read = room.readBy.get(user);
        for (QBChatMessage message : room.messages) {
            if (!Integer.valueOf(user).equals(message.getSenderId()) && (read == null || !read.contains(message.getId()))) {
                unread++;
            }
        }
        copy.setUnreadMessageCount(unread);
        if (!room.messages.isEmpty()) {
            QBChatMessage last = room.messages.get(room.messages.size() - 1);
            copy.setLastMessage(last.getBody());
            copy.setLastMessageDateSent(last.getDateSent());
        }
        return copy;
    }

    private static Room room(String dialogId, int user) throws QBResponseException {
        Room room = dialogId == null ? null : rooms.get(dialogId);
        if (room == null || !visible(room, user)) {
            throw new QBResponseException("Dialog not found: " + dialogId);
        }
        return room;
    }

    /** The saved messages, oldest first (the newest `limit` of them), which the user has now read. */
    public static synchronized ArrayList<QBChatMessage> messages(String dialogId, int limit) throws QBResponseException {
        int user = sessionUser();
        Room room = room(dialogId, user);
        int from = limit > 0 ? Math.max(0, room.messages.size() - limit) : 0;
        ArrayList<QBChatMessage> list = new ArrayList<>();
        Set<String> read = room.readBy.get(user);
        if (read == null) {
            read = new HashSet<>();
            room.readBy.put(user, read);
        }
        for (QBChatMessage message : room.messages.subList(from, room.messages.size())) {
            read.add(message.getId());
            list.add(copy(message));
        }
        return list;
    }

    // ---------------------------------------------------------------- chat in a dialog

    public static synchronized void join(String dialogId) throws QBResponseException {
        room(dialogId, chatUserId).joined.add(chatUserId);
    }

    public static synchronized ArrayList<Integer> onlineUsers(String dialogId) {
        Room room = rooms.get(dialogId);
        return room == null ? new ArrayList<Integer>() : new ArrayList<>(room.joined);
    }

    public static synchronized void addListener(String dialogId, QBChatDialogMessageListener listener) {
        Room room = rooms.get(dialogId);
        if (room != null && !room.listeners.contains(listener)) {
            room.listeners.add(listener);
        }
    }

    public static synchronized void removeListener(String dialogId, QBChatDialogMessageListener listener) {
        Room room = rooms.get(dialogId);
        if (room != null) {
            room.listeners.remove(listener);
        }
    }

    /** Sends as the chat user: saved when asked, then given to every listener of the dialog. */
    public static synchronized void send(final String dialogId, QBChatMessage message) throws SmackException.NotConnectedException {
        Room room = rooms.get(dialogId);
        if (room == null || chatUserId == null) {
            throw new SmackException.NotConnectedException("No chat connection to dialog " + dialogId);
        }
        final QBChatMessage sent = copy(message);
        sent.setId(Integer.toHexString(++lastId));
        sent.setSenderId(chatUserId);
        if (sent.getDateSent() == 0) {
            sent.setDateSent(System.currentTimeMillis() / 1000);
        }
        if (sent.isSaveToHistory()) {
            room.messages.add(sent);
            room.activity = ++lastActivity;
        }
        for (final QBChatDialogMessageListener listener : room.listeners) {
            final QBChatMessage delivered = copy(sent);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.processMessage(dialogId, delivered, delivered.getSenderId());
                }
            });
        }
    }

    // ---------------------------------------------------------------- files and push events

    /** Keeps a copy under the temp folder; its file: URL is the public URL. */
    public static synchronized QBFile storeFile(File file, final QBProgressCallback progress) throws QBResponseException {
        sessionUser();
        int id = ++lastId;
        File dir = new File(System.getProperty("java.io.tmpdir"), "quickblox-content");
        File stored = new File(dir, id + "-" + file.getName());
        dir.mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(stored)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new QBResponseException("Upload failed: " + e.getMessage());
        }
        // Progress is reported once, as 100, after the whole copy is done, whereas the real SDK
        // reports rising percentages while the upload runs.
        if (progress != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    progress.onProgressUpdate(100);
                }
            });
        }
        return new QBFile(id, Uri.fromFile(stored).toString());
    }

    public static synchronized QBEvent recordEvent(QBEvent event) throws QBResponseException {
        sessionUser();
        event.setId(++lastId);
        events.add(event);
        return event;
    }

    // ---------------------------------------------------------------- helpers

    private static QBUser withoutPassword(QBUser stored) {
        QBUser user = copy(stored);
        user.setPassword(null);
        return user;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Serializable> T copy(T object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
