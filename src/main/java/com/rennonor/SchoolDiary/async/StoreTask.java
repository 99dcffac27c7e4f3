/*
 * Wraps each store network call in its own AsyncTask, so the request runs on a background thread
 * and the outcome reaches the UI thread through a listener. Every task follows one path. The
 * constructor stores the context, the listener and the ids, and the caller then executes the task.
 * doInBackground builds a URL with query parameters and sends it through NetworkUtils together
 * with forUserId. It maps the HTTP status to a body string, an ErrorMessages object or null, and
 * onPostExecute turns that into onSuccess or onError. The tasks share no state, and only the last
 * one parses the body itself, into FeesConfigData, instead of passing it on as a string.
 */
package com.rennonor.SchoolDiary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.CartAdd;
import com.rennonor.SchoolDiary.pojo.CartCheckOut;
import com.rennonor.SchoolDiary.pojo.FeesConfigData;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.services.models.OrderReturnToFieldRequest;
import com.rennonor.SchoolDiary.services.models.ZeroCostProductCheckoutVerifyRequest;
import com.rennonor.SchoolDiary.util.ErrorMessages;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds only static nested task classes. Each instance keeps its own copies of the ids and the
 * listener, so one task's fields never affect another.
 */
public class StoreTask {

    /**
     * Fetches the store categories. The request carries no ids in the URL, only the user id that
     * NetworkUtils receives, and no progress dialog is shown.
     */
    public static class GetAllCategoryTask extends AsyncTask<Void, Void, Object> {
        /**
         * Read only in doInBackground, to load the localized 401 and 500 messages, so it must
         * still give access to resources when the request completes.
         */
        private Context context;
        /**
         * Receives exactly one callback per run: onSuccess with the body, or onError with a
         * message that may be null.
         */
        private CustomListener.StringListener stringListener;
        /**
         * Passed to NetworkUtils with the request and handed back in onSuccess, so a caller
         * serving several users can tell which one the response belongs to.
         */
        private long forUserId;

        /**
         * Only stores its arguments; nothing is sent until the caller executes the task.
         */
        public GetAllCategoryTask(Context context, CustomListener.StringListener stringListener, long forUserId) {
            this.context = context;
            this.stringListener = stringListener;
            this.forUserId = forUserId;
        }

        /**
         * Does no UI work before the request; it only defers to AsyncTask.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // The result depends only on the user passed as the second argument, since the
                // path has no query string.
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/store/categories/", forUserId);
                int responseCode = data.getResponseCode();
                // The status decides the result type: 200, 201 and 204 give the raw body string,
                // 401 and 500 give an ErrorMessages with a localized text, and any other code
                // gives null.
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();
                    // Wrapping the text in ErrorMessages lets onPostExecute tell a known server
                    // error apart from a failure with no message.
                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    // Codes such as 404 or 403 end up here, and the listener then receives
                    // onError(null), exactly as it would after an exception.
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Checks run in a fixed order: an ErrorMessages gives its message, null gives
                // onError(null), and any other object is passed on as its toString, which for the
                // body string is the string itself.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    send http GET store products of a category by child id
    public static class GetAllProductsTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used both to show the progress dialog and to look up the error strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * Sent as the childId query parameter.
         */
        private long childId;
        private long forUserId;
        /**
         * Sent as the vendorId query parameter.
         */
        private long vendorId;
        /**
         * Placed in the path segment before "/products".
         */
        private long categoryId;
        /**
         * Created in onPreExecute and dismissed in onPostExecute, and also in the catch blocks. It
         * stays null if onPreExecute never ran.
         */
        private ProgressDialog progressDialog;

        /**
         * The last three arguments are all long, in the order categoryId, forUserId, vendorId, so
         * a caller that swaps them still compiles but queries the wrong ids.
         */
        public GetAllProductsTask(Context context, CustomListener.StringListener stringListener, long childId, long categoryId, long forUserId, long vendorId) {
            this.context = context;
            this.stringListener = stringListener;
            this.childId = childId;
            this.categoryId = categoryId;
            this.forUserId = forUserId;
            this.vendorId = vendorId;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the request and shows the dialog with an empty title
            // and a "loading" message from resources.
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // With categoryId 5, childId 12 and vendorId 3, the path becomes
                // "/store/categories/5/products?childId=12&vendorId=3".
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/store/categories/" + categoryId + "/products" + "?childId=" + childId + "&vendorId=" + vendorId,
                        forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();
                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // On an exception the dialog is closed here. The isShowing check in onPostExecute
                // then skips a second dismiss.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {

                // Closes the dialog before any listener call, so it disappears whatever the
                // outcome is.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    send http GET all products of a vendor by child id
    public static class GetAllwrongItemsTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * Sent as the childId query parameter.
         */
        private long childId;
        private long forUserId;
        /**
         * Placed in the path after "/store/vendors/".
         */
        private long vendorId;


        /**
         * The argument order here is childId, vendorId, forUserId, unlike the sibling tasks, and
         * all three are long, so a mismatched call compiles silently.
         */
        public GetAllwrongItemsTask(Context context, CustomListener.StringListener stringListener, long childId, long vendorId, long forUserId) {
            this.context = context;
            this.stringListener = stringListener;
            this.childId = childId;
            this.forUserId = forUserId;
            this.vendorId = vendorId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // With vendorId 3 and childId 12, the path becomes
                // "/store/vendors/3/products?childId=12". The response mapping is the same as in
                // GetAllCategoryTask.
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/store/vendors/" + vendorId + "/products" + "?childId=" + childId, forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Dispatches the result in the same order as GetAllCategoryTask.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                    // Logs the full body at debug level, and only after the listener has already
                    // been called.
                    Log.d("StoreTask","WrongItemResponse==="+result.toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    send http GET kit products by child id and vendor id
    public static class GetAllKitProductsTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        private long childId;
        private long forUserId;
        private long vendorId;


        /**
         * The argument order is childId, forUserId, vendorId.
         */
        public GetAllKitProductsTask(Context context, CustomListener.StringListener stringListener, long childId, long forUserId, long vendorId) {
            this.context = context;
            this.stringListener = stringListener;
            this.childId = childId;
            this.forUserId = forUserId;
            this.vendorId = vendorId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // With childId 12 and vendorId 3, the path becomes
                // "/store/kit?childId=12&vendorId=3".
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/store/kit?childId=" + childId + "&vendorId=" + vendorId, forUserId);
                int responseCode = data.getResponseCode();
                // Same mapping as the other GET tasks: 2xx gives the body, 401 and 500 give a
                // localized error, and everything else gives null.
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Sends exactly one callback per run, following the shared ErrorMessages, null,
                // success order.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    Add Product to cart
    public static class AddProductToCartTask extends AsyncTask<Void, Void, Object> {

        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * Serialized as a whole into the JSON request body. The list itself is never changed here.
         */
        private List<CartAdd> cartAddList;
        private long forUserId;
        /**
         * Sent as the vendorId query parameter.
         */
        private long vendorId;
        /**
         * Boxed, and concatenated straight into the URL: true gives "clearCart=true", and null
         * gives "clearCart=null".
         */
        private Boolean isClearCart;

        /**
         * The argument order is the items, forUserId, vendorId, isClearCart.
         */
        public AddProductToCartTask(Context context, CustomListener.StringListener stringListener, List<CartAdd> cartAdd, long forUserId, long vendorId, Boolean isClearCart) {
            this.context = context;
            this.stringListener = stringListener;
            this.cartAddList = cartAdd;
            this.forUserId = forUserId;
            this.vendorId = vendorId;
            this.isClearCart = isClearCart;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Posts the list as a JSON array built by Gson; a null list is sent as the text
                // "null". With vendorId 3 and isClearCart false, the path is
                // "/store/cart/modify?vendorId=3&clearCart=false".
                ResponseData data = NetworkUtils.sendHttpPost("https://api.backend.example/store/cart/modify?vendorId=" + vendorId + "&clearCart=" + isClearCart, new Gson().toJson(cartAddList), forUserId);
                int responseCode = data.getResponseCode();
                // The mapping matches the GET tasks, so a 403 here gives null and onError(null).
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();
                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));

                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();


            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {

                // The server's reply to the cart change reaches the listener unparsed, as a
                // string.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    unsubscribe to product
    public static class UnsubsCribeToProductTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        private long forUserId;
        /**
         * Appended as the last path segment of the request.
         */
        private long productId;


        /**
         * The argument order is forUserId, then productId.
         */
        public UnsubsCribeToProductTask(Context context, CustomListener.StringListener stringListener, long forUserId, long productId) {
            this.context = context;
            this.stringListener = stringListener;
            this.forUserId = forUserId;
            this.productId = productId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Logs the product id at debug level before the request is sent.
                Log.d("StoreTask", "ProductId===" + productId);
                // Sends a PUT with an empty body; for productId 42, the path is
                // "/store/notifications/stop/42".
                ResponseData data = NetworkUtils.sendHttpPut("https://api.backend.example/store/notifications/stop" + "/" + productId, "", forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();
                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    // Any status outside 200, 201, 204, 401 and 500 gives null, which the listener
                    // sees as onError(null).
                    default:

                        return null;

                }


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Dispatches the result in the shared order; on success the listener receives the
                // body of the PUT.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    cart checkout
    public static class checkOutCartCheckTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * Converted to JSON by Gson as the POST body.
         */
        private CartCheckOut cartCheckOut;
        private long forUserId;
        /**
         * Sent as the vendorId query parameter.
         */
        private long vendorId;

        public checkOutCartCheckTask(Context context, CustomListener.StringListener stringListener, CartCheckOut cartCheckOut, long forUserId, long vendorId) {
            this.context = context;
            this.stringListener = stringListener;
            this.cartCheckOut = cartCheckOut;
            this.forUserId = forUserId;
            this.vendorId = vendorId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Posts the checkout object to "/store/cart/checkout?vendorId=" followed by the
                // vendor id, for example "?vendorId=3".
                ResponseData data = NetworkUtils.sendHttpPost("https://api.backend.example/store/cart/checkout?vendorId=" + vendorId, new Gson().toJson(cartCheckOut), forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    // Unlike most tasks, a 403 returns the body, so it arrives through onSuccess.
                    // The listener must inspect the body to tell a refused checkout from a
                    // successful one.
                    case 403:
                        return data.getResponse();

                    default:
                        return null;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {

                // A 403 body is a plain string, not an ErrorMessages, so this branch never sees
                // it; only 401 and 500 get here.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    zero cost checkout
    public static class DynamicFieldsCheckOutTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * forUserId goes to NetworkUtils and back to the listener; vendorId goes into the query
         * string.
         */
        private long forUserId, vendorId;

        /**
         * Despite its name, holds a ZeroCostProductCheckoutVerifyRequest, which is serialized as
         * the POST body.
         */
        private ZeroCostProductCheckoutVerifyRequest cartCheckOut;

        /**
         * The argument order is the request, forUserId, vendorId.
         */
        public DynamicFieldsCheckOutTask(Context context, CustomListener.StringListener stringListener, ZeroCostProductCheckoutVerifyRequest cartCheckOut, long forUserId, long vendorId) {
            this.context = context;
            this.stringListener = stringListener;
            this.cartCheckOut = cartCheckOut;
            this.forUserId = forUserId;
            this.vendorId = vendorId;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Posts to the zero-cost checkout path with the same vendorId query as the cart
                // checkout.
                ResponseData data = NetworkUtils.sendHttpPost("https://api.backend.example/store/zerocost/checkout?vendorId=" + vendorId, new Gson().toJson(cartCheckOut), forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    // As in checkOutCartCheckTask, a 403 body is treated as a result and goes to
                    // onSuccess.
                    case 403:
                        return data.getResponse();

                    default:
                        return null;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Dispatches the result in the shared order, so onError only ever carries a 401 or
                // 500 message, or null.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    get all delivery challans of an order
    public static class GetAllDeliveryChallansTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * orderId is placed in the path; forUserId goes to NetworkUtils and to onSuccess.
         */
        private long forUserId, orderId;

        /**
         * The argument order is orderId, then forUserId, both long.
         */
        public GetAllDeliveryChallansTask(Context context, CustomListener.StringListener stringListener, long orderId, long forUserId) {
            this.context = context;
            this.stringListener = stringListener;
            this.orderId = orderId;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // For orderId 77, the path becomes "/store/myorders/77/deliverychallans".
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/store/myorders/" + orderId + "/deliverychallans", forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Dispatches the result in the shared order.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    MyOrders
    public static class GetAllMyOrdersTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * Sent as the childId query parameter.
         */
        private long childId;
        private long forUserId;


        /**
         * The argument order is childId, then forUserId.
         */
        public GetAllMyOrdersTask(Context context, CustomListener.StringListener stringListener, long childId, long forUserId) {
            this.context = context;
            this.stringListener = stringListener;
            this.childId = childId;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // The path keeps the slash before the query, for example
                // "/store/myorders/?childId=12".
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/store/myorders/?childId=" + childId, forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Dispatches the result in the shared order.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    get single items
    public static class GetSingleItemsTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        private long childId;
        private long forUserId;
        private long vendorId;
        private long categoryId;
        /**
         * A boxed Long: a null id is concatenated as the text "null" into the path.
         */
        private Long productId;

        /**
         * Takes seven arguments, five of them long or Long, in the order childId, vendorId,
         * categoryId, productId, forUserId.
         */
        public GetSingleItemsTask(Context context, CustomListener.StringListener stringListener, long childId, long vendorId, long categoryId, Long productId, long forUserId) {
            this.context = context;
            this.stringListener = stringListener;
            this.childId = childId;
            this.vendorId = vendorId;
            this.categoryId = categoryId;
            this.forUserId = forUserId;
            this.productId = productId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Requests the single product by its id, for example "/store/products/42" for id
                // 42.
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/store/products/" + productId, forUserId);
                int responseCode = data.getResponseCode();
                // Same mapping as the other GET tasks.
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();


            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {

                // Dispatches the result in the shared order.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                    // Logs the full body at debug level, only after a successful callback.
                    Log.d("StoreTask", "singleItemResponse===" + result.toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //  order return
    public static class DynamicFieldsSummaryTask extends AsyncTask<Void, Void, Object> {

        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * orderId is placed in the path; forUserId goes to NetworkUtils and to onSuccess.
         */
        private long forUserId, orderId;
        /**
         * Chosen by the caller and sent as the confirm query flag.
         */
        private boolean confirm;
        /**
         * Converted to JSON by Gson as the POST body.
         */
        private OrderReturnToFieldRequest summaryCheckOut;

        /**
         * The argument order is the request, orderId, forUserId, confirm.
         */
        public DynamicFieldsSummaryTask(Context context, CustomListener.StringListener stringListener, OrderReturnToFieldRequest summaryCheckOut, long orderId, long forUserId, boolean confirm) {
            this.context = context;
            this.stringListener = stringListener;
            this.summaryCheckOut = summaryCheckOut;
            this.orderId = orderId;
            this.forUserId = forUserId;
            this.confirm = confirm;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // The flag is written explicitly as "true" or "false". For orderId 77 and confirm
                // false, the path is "/store/orders/77/return?confirm=false".
                ResponseData data = NetworkUtils.sendHttpPost("https://api.backend.example/store/orders/" + orderId + "/return?confirm=" + (confirm ? "true" : "false"),
                        new Gson().toJson(summaryCheckOut), forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                    // A 403 is grouped with the success codes, so its body reaches onSuccess, and
                    // the caller has to read it to see whether the return was refused.
                    case 403:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {

                // Dispatches the result in the shared order.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

//    get store vendor

    public static class GetStoreTypeTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        /**
         * A ResponseListener rather than a StringListener, so both callbacks receive forUserId.
         */
        private CustomListener.ResponseListener stringListener;
        private long childId;
        private long forUserId;
        private long vendorId;

        /**
         * The argument order is childId, forUserId, vendorId.
         */
        public GetStoreTypeTask(Context context, CustomListener.ResponseListener stringListener, long childId, long forUserId, long vendorId) {
            this.context = context;
            this.stringListener = stringListener;
            this.childId = childId;
            this.forUserId = forUserId;
            this.vendorId = vendorId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // With vendorId 3 and childId 12, the request targets the
                // "Store/vendors/3?childId=12" path.
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/Store/vendors/" + vendorId + "?childId=" + childId,
                        forUserId);
                int responseCode = data.getResponseCode();
                // Same mapping as the other GET tasks.
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                        return data.getResponse();
                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Unlike the other tasks, every branch passes forUserId, so an error can also be
                // matched to its user.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage(), forUserId);
                } else if (result == null) {
                    stringListener.onError(null, forUserId);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    //get all cart products

    public static class GetAllCartProductTask extends AsyncTask<Void, Void, Object> {
        /**
         * Used only to resolve the error message strings.
         */
        private Context context;
        private CustomListener.StringListener stringListener;
        private long childId;
        private long forUserId;
        /**
         * Sent with childId as query parameters.
         */
        private long vendorId;

        /**
         * The argument order is childId, forUserId, vendorId.
         */
        public GetAllCartProductTask(Context context, CustomListener.StringListener stringListener, long childId, long forUserId, long vendorId) {
            this.context = context;
            this.stringListener = stringListener;
            this.childId = childId;
            this.forUserId = forUserId;
            this.vendorId = vendorId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // With childId 12 and vendorId 3, the path is "/store/cart?childId=12&vendorId=3".
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/store/cart?childId=" + childId + "&vendorId=" + vendorId, forUserId);
                int responseCode = data.getResponseCode();
                switch (responseCode) {
                    case 200:
                    case 201:
                    case 204:
                    // A 403 body is returned as a result, so a forbidden cart fetch still ends in
                    // onSuccess with the server's body.
                    case 403:
                        return data.getResponse();

                    case 401:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Dispatches the result in the shared order.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    //    get payment gateway config for the store
    public static class GetStorCreadentials extends AsyncTask<Void, Void, Object> {

        /**
         * Stored but not needed, because this task never builds a localized message.
         */
        private Context context;
        /**
         * Receives either a parsed FeesConfigData or an error with an empty message.
         */
        private CustomListener.FeesConfigDataListener storePayCreadentialListener;
        private long forUserId;

        /**
         * The argument order is context, listener, forUserId.
         */
        public GetStorCreadentials(Context context, CustomListener.FeesConfigDataListener storePayCreadentialListener, long forUserId) {
            this.context = context;
            this.storePayCreadentialListener = storePayCreadentialListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Fetches the payment gateway configuration; the URL has no ids, only the user
                // passed to NetworkUtils.
                ResponseData data = NetworkUtils.sendHttpGet("https://api.backend.example/paymentgateway/citrusappconfig",
                        forUserId);
                int responseCode = data.getResponseCode();
                // Only 200 and 201 are parsed. 204, 401, 500 and every other status give null, so
                // this task never produces an ErrorMessages.
                switch (responseCode) {
                    case 200:
                    case 201:

                        // The body first goes through a JSONObject, so anything that is not a JSON
                        // object throws and the result becomes null. Gson then maps the
                        // re-serialized text onto FeesConfigData.
                        FeesConfigData config = new Gson().fromJson(new JSONObject(data.getResponse()).toString(),FeesConfigData.class);
                        return config;
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Any failure, whether a bad status, bad JSON or an exception, reaches the
                // listener as the same empty message, with no way to tell them apart.
                if (result == null) {
                    storePayCreadentialListener.onError("");
                } else {
                    // The cast holds because doInBackground returns only a FeesConfigData or null.
                    storePayCreadentialListener.onSuccess((FeesConfigData)result);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                // Also runs when onSuccess itself throws, so in that case the listener gets
                // onSuccess followed by onError.
                storePayCreadentialListener.onError("");
            }

        }
    }
}
