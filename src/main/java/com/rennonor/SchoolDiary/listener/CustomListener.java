package com.rennonor.SchoolDiary.listener;

import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.ChatMessage;
import com.rennonor.SchoolDiary.pojo.FeesConfigData;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.OTPLoginResponse;
import com.rennonor.SchoolDiary.pojo.RatingStatus;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.pojo.Wall;

import java.util.ArrayList;

/**
 * The callbacks of the async tasks and of a few adapters. The tasks call them on the main thread
 * from onPostExecute. A long after the result is, unless named otherwise, the user id the request
 * was made for. onUnauthorized hooks are optional: the tasks don't call them, so they default to
 * doing nothing.
 */
public class CustomListener {

    private CustomListener() {
    }

    /** A raw response body for a user, or an error text (null when there is none). */
    public interface StringListener {
        void onSuccess(String response, long forUserId);

        void onError(String message);

        default void onUnauthorized() {
        }
    }

    /** Like StringListener, with the user id on errors too. */
    public interface ResponseListener {
        void onSuccess(String response, long forUserId);

        void onError(String message, long forUserId);

        default void onUnAuthorised() {
        }
    }

    /** The contacts and tags of a contact sync. */
    public interface ContactFetchListener {
        void onSuccess(ArrayList<MyContact> contacts, ArrayList<Tag> tags, long forUserId);

        void onError(String message, long forUserId);
    }

    /** A staff attendance post: the result, the staff user id and the mode that was posted. */
    public interface SingleStaffAttendancePostListener {
        void onSuccess(String result, Long userId, String mode);

        void onError(String message);
    }

    public interface AttendancePostListener {
        void onSuccess(String result);

        void onError(String message);
    }

    /** Whether a tag was created or updated. */
    public interface TagListener {
        void onSuccess(boolean updated);

        void onError();
    }

    /** The id of the deleted tag. */
    public interface TagDeleteListener {
        void onSuccess(long tagId);

        void onError();
    }

    public interface TagsSyncListener {
        void onSuccess(ArrayList<Tag> tags);

        void onError();
    }

    /** Whether the installed version must be upgraded. */
    public interface VersionUpgradeListener {
        void onSuccess(boolean upgrade);
    }

    public interface UserListener {
        void onSuccess(UserResponse user, long forUserId);

        void onError();

        default void onUnauthorized() {
        }
    }

    public interface LogInListener {
        void onSuccess(Authorization authorization, long userId);

        void onError(String message);

        default void onUnauthorized() {
        }
    }

    /** The OTP login answer, or the plain answer of an OTP check ("1" right, "0" wrong). */
    public interface LogInWithOTPListener {
        void onSuccess(OTPLoginResponse response, long forUserId);

        void onError(String message);

        void onSuccess(String result);

        void onError();

        default void onUnauthorized() {
        }
    }

    public interface ContactUsListener {
        void onSuccess(boolean success);

        void onError();
    }

    public interface ForgotPasswordListener {
        void onSuccess(String result);

        void onError();
    }

    public interface RequestOTPListener {
        void onSuccess(String result);

        void onError();
    }

    public interface VerifyOTPListener {
        void onSuccess(String result);

        void onError();
    }

    public interface SignupListener {
        void onSuccess(String response);

        void onError(String message);

        default void onUnauthorized() {
        }
    }

    public interface SendViewMessageListener {
        void onSuccess(String response);

        void onError(String message);
    }

    public interface AddAuthorizedListener {
        void onSuccess(String response);

        void onError(String message);
    }

    public interface DeleteAuthorizedListener {
        void onSuccess(String response);

        void onError(String message);
    }

    public interface ExternalLinksListener {
        void onSuccess(String response);

        void onError(String message);

        default void onUnauthorized() {
        }
    }

    public interface AddExternalLinkListener {
        void onSuccess(String response);

        void onError(String message);

        default void onUnauthorized() {
        }
    }

    public interface DeleteExternalLinksListener {
        void onSuccess(String response);

        void onError(String message);
    }

    public interface GetMessageViewListener {
        void onSuccess(String response);

        void onError(String message);

        default void onUnauthorized() {
        }
    }

    public interface SubmitRatingListener {
        void onSuccess(String response);

        void onError(String message);
    }

    public interface RequestRatingListener {
        void onSuccess(ArrayList<RatingStatus> ratingStatuses);

        void onError(String message);

        default void onUnauthorized() {
        }
    }

    public interface FeesConfigDataListener {
        void onSuccess(FeesConfigData feesConfigData);

        void onError(String message);

        default void onUnauthorized() {
        }
    }

    public interface NewerThanPendingApprovalListener {
        void onSuccess(String response);

        void onError(String message);
    }

    public interface ApprovalListener {
        void onSuccess(String response);

        void onError(String message);
    }

    public interface RejectListener {
        void onSuccess(String response);

        void onError(String message);
    }

    /** One page of the wall with its paging cursors (the ids of its oldest and newest items). */
    public interface MyWallListener {
        void onSuccess(ArrayList<Wall> walls, long olderThanId, long newerThanId);

        void onError(String message);
    }

    public interface MyWallDetailsListener {
        void onSuccess(ChatMessage chatMessage);

        void onError(String message);
    }

    /** Downloaded media bytes. */
    public interface GetRecordedVWeetListener {
        void onSuccess(byte[] data, long forUserId);

        void onError();
    }

    /**
     * A sent reply: the response, the message type, the local message id and list index of the
     * pending row, and the user id. Errors give back the local id and index.
     */
    public interface ChatDetailListener {
        void onSuccess(String response, String messageType, long localMsgId, int index, long forUserId);

        void onError(long localMsgId, int index);
    }

    /** A message received by push: its JSON, or an error, for a user. */
    public interface NewMessageSendListener {
        void onSuccess(String response, long forUserId);

        void onError(long forUserId);
    }

    /** The daycare answer for a grade and day, with the type of notification it came for. */
    public interface DaycareListener {
        void onSuccess(String response, String notificationsType);

        void onError(String message);
    }

    /** An image preview page closed at this position. */
    public interface CloseImageListener {
        void onImageClosed(int position);
    }

    /** The store's product size selection changed. */
    public interface StoreSizeAdapterCallback {
        void onSizeChangeCallback();
    }

    /** The store's product colour selection changed. */
    public interface StoreColorAdapterCallback {
        void onColorChangeCallback();
    }
}
