/*
 * Turns raw JSON response bodies from the server into a success flag, a message text, a result
 * code, and display text for that code. getCode pulls out the code field as text, which is the
 * form getchina's switch matches, so the two chain: a body's code becomes the string resource
 * named after it. getchina reads resources through getContext, which uses the static context
 * installed by setContext, or App.getInstance() when none is set. A JSONException never escapes
 * the parsing helpers; they print the stack trace and return false or a fixed Chinese error
 * sentence instead.
 */
package com.obrorex.bamboo.util;

import android.content.Context;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and the only state is the shared context field, so the class is used
 * without creating an instance.
 */
public class JsonUtils {
    // A response counts as successful if its code is "Success" or it carries an access_token or openid
    public static boolean checkResult(String result) {
        try {
            // Only a JSON object is accepted, so a body that is an array such as [1], a bare
            // string, or an HTML error page throws JSONException and is caught below.
            JSONObject jo = new JSONObject(result);
            if (jo.has("code")) {
                // optString gives the text form of whatever the code field holds, so a numeric or
                // null code turns into text that can never equal "Success".
                return jo.optString("code").equals("Success");
            } else if (jo.has("access_token"))
                return true;
            else if (jo.has("openid"))
                return true;
            else if (jo.has("error"))
                return false;
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed input is reported as a failed result rather than thrown, so callers only
            // ever see true or false.
            return false;
        }
        // Reached when the object has none of the four keys, for example {} or {"data":1}; such a
        // response counts as a failure.
        return false;
    }

    /**
     * Returns the message field as text. When the field is missing, optString yields an empty
     * string rather than null. When parsing fails, the fixed Chinese retry-later sentence is
     * returned instead, so a caller gets a displayable string either way.
     */
    public static String getMessage(String result) {
        String msg = null;
        try {
            JSONObject jo = new JSONObject(result);
            if (jo != null)
                msg = jo.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            // This is the same fixed sentence as getCode's fallback, so a parse failure reads the
            // same whichever accessor is used.
            msg = "请求服务器出错，请稍候再试！";
        }
        return msg;
    }

    /**
     * Returns the code field's text, or an empty string when the object has no code key. On a
     * parse failure it returns the Chinese retry-later sentence instead of a code. If that is
     * passed to getchina, it matches no case and becomes the default unknown-error text.
     */
    public static String getCode(String result) {
        String code;
        try {
            JSONObject jo = new JSONObject(result);
            // For {"code":"InvalidToken"} this yields "InvalidToken", which getchina maps to
            // R.string.InvalidToken. For {"message":"x"} it yields an empty string, which falls to
            // getchina's default.
            code = jo.optString("code");
        } catch (JSONException e) {
            e.printStackTrace();
            code = "请求服务器出错，请稍候再试！";
        }
        return code;
    }



    /**
     * Shared across the whole process. It is written only by setContext and read only by
     * getContext. While it is null, every resource lookup goes through the application instance
     * instead.
     */
    private static Context mContext;

    public static Context getContext() {
        // Evaluated on each call, so a context set later takes effect on the very next lookup, and
        // setContext(null) brings back the App.getInstance() fallback.
        return mContext != null ? mContext : App.getInstance();
    }

    /**
     * Whatever Context is passed here decides which resources, and so which configured language,
     * getchina reads from until it is replaced.
     */
    public static void setContext(Context mContext) {
        JsonUtils.mContext = mContext;
    }
    /**
     * Maps a server result code to user-facing text. Each named case reads the string resource
     * whose identifier is spelled exactly like the code, through getContext(). For example,
     * getchina("InvalidToken") returns the text of R.string.InvalidToken, resolved against that
     * context's configuration, so the language follows it.
     */
    public static String getchina(String str) {
        String s;
        // A switch on a String hashes it and then compares with equals, so matching is exact and
        // case-sensitive: "invalidtoken" falls to default. A null argument throws
        // NullPointerException here before any case is tried.
        switch (str)
        {
            // Every case has the same shape: one getString call and a break. Adding a code
            // therefore means adding a string resource with that exact name plus a case here; an
            // R.string field that does not exist will not compile.
            case "Failed":
                s=getContext().getString(R.string.Failed);
                break;
            case "PleaseSignIn":
                s=getContext().getString(R.string.PleaseSignIn);
                break;
            case "InvalidToken":
                s=getContext().getString(R.string.InvalidToken);
                break;
            case "ParameterIsRequired":
                s=getContext().getString(R.string.ParameterIsRequired);
                break;
            case "ParameterIsInvalid":
                s=getContext().getString(R.string.ParameterIsInvalid);
                break;
            case "SameValueIsNotAllow":
                s=getContext().getString(R.string.SameValueIsNotAllow);
                break;
            case "ParameterOutOfRange":
                s=getContext().getString(R.string.ParameterOutOfRange);
                break;
            case "ParameterIllegal":
                s=getContext().getString(R.string.ParameterIllegal);
                break;
            case "ParameterNoNull":
                s=getContext().getString(R.string.ParameterNoNull);
                break;
            // The case label must match the server's spelling and the resource identifier must
            // match R.string, both exactly as written. Changing the spelling in only one of the
            // two places breaks the mapping: either the code stops matching, or the build fails.
            case "ParamenterLengthIllegal":
                s=getContext().getString(R.string.ParamenterLengthIllegal);
                break;
            case "NotSupportCoin":
                s=getContext().getString(R.string.NotSupportCoin);
                break;
            case "WalletpassphraseFailed":
                s=getContext().getString(R.string.WalletpassphraseFailed);
                break;
            case "InvalidAddress":
                s=getContext().getString(R.string.InvalidAddress);
                break;
            case "Exception":
                s=getContext().getString(R.string.Exception);
                break;
            // Spelled exactly as the server sends it. A corrected label would no longer match that
            // text and would fall through to the unknown-error default.
            case "UnkonwException":
                s=getContext().getString(R.string.UnkonwException);
                break;
            case "UserFound":
                s=getContext().getString(R.string.UserFound);
                break;
            case "UserNotFound":
                s=getContext().getString(R.string.UserNotFound);
                break;
            case "InviterCodeInvalid":
                s=getContext().getString(R.string.InviterCodeInvalid);
                break;
            case "TaskRepeat":
                s=getContext().getString(R.string.TaskRepeat);
                break;
            case "UserIsLockedOut":
                s=getContext().getString(R.string.UserIsLockedOut);
                break;
            case "FrequentOperation":
                s=getContext().getString(R.string.FrequentOperation);
                break;
            case "Unauthorized":
                s=getContext().getString(R.string.Unauthorized);
                break;
            // As with the other labels, this string is matched verbatim, so it must stay identical
            // to what getCode returns for this response.
            case "PremissionDeny":
                s=getContext().getString(R.string.PremissionDeny);
                break;
            case "UploadTypeNotSupport":
                s=getContext().getString(R.string.UploadTypeNotSupport);
                break;
            case "IdentityPasswordFailed":
                s=getContext().getString(R.string.IdentityPasswordFailed);
                break;
            case "CodeTypeNotSupport":
                s=getContext().getString(R.string.CodeTypeNotSupport);
                break;
            case "SendTypeNotSupport":
                s=getContext().getString(R.string.SendTypeNotSupport);
                break;
            // Each break is what keeps one code from running into the next case. Without it,
            // execution would fall into the following case, overwrite s, and return that
            // neighbour's text instead.
            case "VerificationCodeNotMath":
                s=getContext().getString(R.string.VerificationCodeNotMath);
                break;
            case "PasswordRequiresDigit":
                s=getContext().getString(R.string.PasswordRequiresDigit);
                break;
            case "PasswordRequiresUpper":
                s=getContext().getString(R.string.PasswordRequiresUpper);
                break;
            case "PasswordRequiresLower":
                s=getContext().getString(R.string.PasswordRequiresLower);
                break;
            case "PasswordRequiresNonAlphanumeric":
                s=getContext().getString(R.string.PasswordRequiresNonAlphanumeric);
                break;
            case "IdentityTypeRequired":
                s=getContext().getString(R.string.IdentityTypeRequired);
                break;
            case "IdentityTypeNotSupport":
                s=getContext().getString(R.string.IdentityTypeNotSupport);
                break;
            case "IdentityNameRequired":
                s=getContext().getString(R.string.IdentityNameRequired);
                break;
            case "IdentityNumberRequired":
                s=getContext().getString(R.string.IdentityNumberRequired);
                break;
            case "ValidDateRequired":
                s=getContext().getString(R.string.ValidDateRequired);
                break;
            case "IdentityFound":
                s=getContext().getString(R.string.IdentityFound);
                break;
            case "IdentityInCertification":
                s=getContext().getString(R.string.IdentityInCertification);
                break;
            case "OrderIdInvalid":
                s=getContext().getString(R.string.OrderIdInvalid);
                break;
            case "PaymentTypeRequired":
                s=getContext().getString(R.string.PaymentTypeRequired);
                break;
            case "PaymentAccountRequired":
                s=getContext().getString(R.string.PaymentAccountRequired);
                break;
            case "PaymentCountUpperLimit":
                s=getContext().getString(R.string.PaymentCountUpperLimit);
                break;
            case "PaymentFound":
                s=getContext().getString(R.string.PaymentFound);
                break;
            case "PaymentNotFound":
                s=getContext().getString(R.string.PaymentNotFound);
                break;
            case "PaymentIsUsed":
                s=getContext().getString(R.string.PaymentIsUsed);
                break;
            case "PaymentTypeNotSupport":
                s=getContext().getString(R.string.PaymentTypeNotSupport);
                break;
            case "CodeTypeRequired":
                s=getContext().getString(R.string.CodeTypeRequired);
                break;
            case "SendTypeRequired":
                s=getContext().getString(R.string.SendTypeRequired);
                break;
            case "RecordIdRequired":
                s=getContext().getString(R.string.RecordIdRequired);
                break;
            case "ProductNotFound":
                s=getContext().getString(R.string.ProductNotFound);
                break;
            case "ProductIdNotExists":
                s=getContext().getString(R.string.ProductIdNotExists);
                break;
            case "ProductNameRequired":
                s=getContext().getString(R.string.ProductNameRequired);
                break;
            case "ProductIdRequired":
                s=getContext().getString(R.string.ProductIdRequired);
                break;
            case "GoodsNotFound":
                s=getContext().getString(R.string.GoodsNotFound);
                break;
            case "GoodsIdRequired":
                s=getContext().getString(R.string.GoodsIdRequired);
                break;
            case "GoodsTitleRequried":
                s=getContext().getString(R.string.GoodsTitleRequried);
                break;
            case "ShipWayRequired":
                s=getContext().getString(R.string.ShipWayRequired);
                break;
            case "ReceiverRequired":
                s=getContext().getString(R.string.ReceiverRequired);
                break;
            case "PhoneNumberRequired":
                s=getContext().getString(R.string.PhoneNumberRequired);
                break;
            case "AreaRequired":
                s=getContext().getString(R.string.AreaRequired);
                break;

            // Blank lines between cases have no effect on control flow; only the break statements
            // separate the branches.
            case "ReceiverAddressRequired":
                s=getContext().getString(R.string.ReceiverAddressRequired);
                break;

            case "OrderIsSellOut":
                s=getContext().getString(R.string.OrderIsSellOut);
                break;

            case "TradeVolNotConformity":
                s=getContext().getString(R.string.TradeVolNotConformity);
                break;

            case "TradeVolMustGreaterFee":
                s=getContext().getString(R.string.TradeVolMustGreaterFee);
                break;
            case "OrderStatusRequired":
                s=getContext().getString(R.string.OrderStatusRequired);
                break;

            case "NoAuthority":
                s=getContext().getString(R.string.NoAuthority);
                break;

            case "OrderCancelCountUpperLimit":
                s=getContext().getString(R.string.OrderCancelCountUpperLimit);
                break;

            case "InoperableState":
                s=getContext().getString(R.string.InoperableState);
                break;

            case "OrderNotExisted":
                s=getContext().getString(R.string.OrderNotExisted);
                break;

            case "RemainVolInsufficient":
                s=getContext().getString(R.string.RemainVolInsufficient);
                break;

            // Duplicate case labels are a compile error, so each code can appear only once in this
            // switch. A second mapping for the same code cannot be added by accident.
            case "Initialized":
                s=getContext().getString(R.string.Initialized);
                break;

            case "AssetsNotFund":
                s=getContext().getString(R.string.AssetsNotFund);
                break;

            case "InsufficientAssets":
                s=getContext().getString(R.string.InsufficientAssets);
                break;

            case "UnitTypeNotSupport":
                s=getContext().getString(R.string.UnitTypeNotSupport);
                break;
            case "TradeDirectNotSupport":
                s=getContext().getString(R.string.TradeDirectNotSupport);
                break;
            case "EntrustNotExisted":
                s=getContext().getString(R.string.EntrustNotExisted);
                break;
            case "EntrustStatusNotSupport":
                s=getContext().getString(R.string.EntrustStatusNotSupport);
                break;
            case "TradePasswordRequired":
                s=getContext().getString(R.string.TradePasswordRequired);
                break;
            case "AppKeyExist":
                s=getContext().getString(R.string.AppKeyExist);
                break;
            case "RecordNotExist":
                s=getContext().getString(R.string.RecordNotExist);
                break;
            case "Expired":
                s=getContext().getString(R.string.Expired);
                break;
            case "RankingTypeNotSupport":
                s=getContext().getString(R.string.RankingTypeNotSupport);
                break;
            case "NotOpen":
                s=getContext().getString(R.string.NotOpen);
                break;
            case "PlantingVolInvalid":
                s=getContext().getString(R.string.PlantingVolInvalid);
                break;
            case "FeeTypeNotSupport":
                s=getContext().getString(R.string.FeeTypeNotSupport);
                break;
            case "NonUserBoundAccount":
                s=getContext().getString(R.string.NonUserBoundAccount);
                break;
            case "VolIsSmall":
                s=getContext().getString(R.string.VolIsSmall);
                break;

            // getString is called anew on every invocation with no caching, so a context swapped
            // in through setContext changes the returned text immediately.
            case "PaymentCodeRequired":
                s=getContext().getString(R.string.PaymentCodeRequired);
                break;

            case "FileInCompatible":
                s=getContext().getString(R.string.FileInCompatible);
                break;

            case "ExceededTransactions":
                s=getContext().getString(R.string.ExceededTransactions);
                break;

            case "WalletTypeNotSupport":
                s=getContext().getString(R.string.WalletTypeNotSupport);
                break;

            case "AmountRequired":
                s=getContext().getString(R.string.AmountRequired);
                break;
            case "WalletTypeNotSupportTransfer":
                s=getContext().getString(R.string.WalletTypeNotSupportTransfer);
                break;
            case "TransferTypeNotSupport":
                s=getContext().getString(R.string.TransferTypeNotSupport);
                break;
            case "FromAddressRequired":
                s=getContext().getString(R.string.FromAddressRequired);
                break;
            case "ToAddressRequired":
                s=getContext().getString(R.string.ToAddressRequired);
                break;
            case "NotOpenTransferOut":
                s=getContext().getString(R.string.NotOpenTransferOut);
                break;
            case "FeeInsufficientAssets":
                s=getContext().getString(R.string.FeeInsufficientAssets);
                break;
            case "BillTypeNotSupport":
                s=getContext().getString(R.string.BillTypeNotSupport);
                break;
            case "ReceiveNotTransferAddress":
                s=getContext().getString(R.string.ReceiveNotTransferAddress);
                break;
            case "InvalidTransferAddress":
                s=getContext().getString(R.string.InvalidTransferAddress);
                break;
            case "InvalidReceiveAddress":
                s=getContext().getString(R.string.InvalidReceiveAddress);
                break;
            case "ReceiveAdrUpperLimit":
                s=getContext().getString(R.string.ReceiveAdrUpperLimit);
                break;
            case "TradeTypeNotSupport":
                s=getContext().getString(R.string.TradeTypeNotSupport);
                break;
            case "ExistUnusedAddresses":
                s=getContext().getString(R.string.ExistUnusedAddresses);
                break;
            case "NotSupportMulAddress":
                s=getContext().getString(R.string.NotSupportMulAddress);
                break;
            case "ToAddressNotMatchStationType":
                s=getContext().getString(R.string.ToAddressNotMatchStationType);
                break;
            case "ReceiveAddressExist":
                s=getContext().getString(R.string.ReceiveAddressExist);
                break;
            case "ReceiveAddressInvalid":
                s=getContext().getString(R.string.ReceiveAddressInvalid);
                break;
            case "PageSizeRequired":
                s=getContext().getString(R.string.PageSizeRequired);
                break;
            case "TradePasswordWrong":
                s=getContext().getString(R.string.TradePasswordWrong);
                break;
            case "PageNoRequired":
                s=getContext().getString(R.string.PageNoRequired);
                break;
            case "UnrealizedAuthentication":
                s=getContext().getString(R.string.UnrealizedAuthentication);
                break;
            case "DirectRequired":
                s=getContext().getString(R.string.DirectRequired);
                break;
            case "CoinNameRequired":
                s=getContext().getString(R.string.CoinNameRequired);
                break;
            case "UnitRequired":
                s=getContext().getString(R.string.UnitRequired);
                break;
            case "PublishVolRequired":
                s=getContext().getString(R.string.PublishVolRequired);
                break;
            case "MinVolRequired":
                s=getContext().getString(R.string.MinVolRequired);
                break;
            case "MaxVolRequired":
                s=getContext().getString(R.string.MaxVolRequired);
                break;

            // Only the one branch that matches calls getContext, so a single lookup costs one
            // context resolution regardless of how many cases the switch holds.
            case "OverFlowRequired":
                s=getContext().getString(R.string.OverFlowRequired);
                break;
            case "OTCEntrustIdRequired":
                s=getContext().getString(R.string.OTCEntrustIdRequired);
                break;

            case "EntrustStatusRequired":
                s=getContext().getString(R.string.EntrustStatusRequired);
                break;

            case "PriceSortRequired":
                s=getContext().getString(R.string.PriceSortRequired);
                break;
            case "SortTypeNotSupport":
                s=getContext().getString(R.string.SortTypeNotSupport);
                break;
            case "OTCOrderIdRequired":
                s=getContext().getString(R.string.OTCOrderIdRequired);
                break;
            case "TradeVolRequired":
                s=getContext().getString(R.string.TradeVolRequired);
                break;
            case "DescriptionRequired":
                s=getContext().getString(R.string.DescriptionRequired);
                break;
            case "NoSetPayment":
                s=getContext().getString(R.string.NoSetPayment);
                break;
            case "PhotosRequired":
                s=getContext().getString(R.string.PhotosRequired);
                break;
            case "MinVolDissatisfyConfig":
                s=getContext().getString(R.string.MinVolDissatisfyConfig);
                break;
            case "MaxVolDissatisfyConfig":
                s=getContext().getString(R.string.MaxVolDissatisfyConfig);
                break;
            case "OverFlowDissatisfyConfig":
                s=getContext().getString(R.string.OverFlowDissatisfyConfig);
                break;
            case "MinVolMoreThanPublishVol":
                s=getContext().getString(R.string.MinVolMoreThanPublishVol);
                break;
            case "InvalidIDCard":
                s=getContext().getString(R.string.InvalidIDCard);
                break;
            case "PaymentNotConformity":
                s=getContext().getString(R.string.PaymentNotConformity);
                break;
            case "UnableTradeOwnEntrust":
                s=getContext().getString(R.string.UnableTradeOwnEntrust);
                break;
            case "PlantingStatusNotSupport":
                s=getContext().getString(R.string.PlantingStatusNotSupport);
                break;
            case "PlantingExcess":
                s=getContext().getString(R.string.PlantingExcess);
                break;
            case "EntrustCountOverrun":
                s=getContext().getString(R.string.EntrustCountOverrun);
                break;
            case "Incertification":
                s=getContext().getString(R.string.Incertification);
                break;
            case "TradePasswordNotSet":
                s=getContext().getString(R.string.TradePasswordNotSet);
                break;
            case "RequiredPhoneAuthentication":
                s=getContext().getString(R.string.RequiredPhoneAuthentication);
                break;
            case "PlantingNotDugOut":
                s=getContext().getString(R.string.PlantingNotDugOut);
                break;
            case "ActivityNotExist":
                s=getContext().getString(R.string.ActivityNotExist);
                break;
            case "RepeatParticipation":
                s=getContext().getString(R.string.RepeatParticipation);
                break;
            case "ActivityTypeNotSupport":
                s=getContext().getString(R.string.ActivityTypeNotSupport);
                break;
            case "TaskTypeNotSupport":
                s=getContext().getString(R.string.TaskTypeNotSupport);
                break;
            case "RepeatCheckIn":
                s=getContext().getString(R.string.RepeatCheckIn);
                break;
            case "ThirdPartyKeyFound":
                s=getContext().getString(R.string.ThirdPartyKeyFound);
                break;
            case "AwardTypeNotSupport":
                s=getContext().getString(R.string.AwardTypeNotSupport);
                break;
            case "NotAchieveCondition":
                s=getContext().getString(R.string.NotAchieveCondition);
                break;
            case "NoData":
                s=getContext().getString(R.string.NoData);
                break;
            case "GoodsVolOverrun":
                s=getContext().getString(R.string.GoodsVolOverrun);
                break;
            case "OrderBuyOverrun":
                s=getContext().getString(R.string.OrderBuyOverrun);
                break;
            case "ExistUnFinishedEntrust":
                s=getContext().getString(R.string.ExistUnFinishedEntrust);
                break;
            case "InsufficientDeductionBubble":
                s=getContext().getString(R.string.InsufficientDeductionBubble);
                break;
            // Unlike the other labels, this one is lowercase with an underscore. It still matches
            // only that exact text, and its resource identifier is spelled the same way.
            case "first_login":
                s=getContext().getString(R.string.first_login);
                break;
            case "PleaseContactCustomerService":
                s=getContext().getString(R.string.PleaseContactCustomerService);
                break;
            default:
                // Any code not listed, including an empty code or getCode's parse-failure
                // sentence, gets this fixed Chinese unknown-error text. It is not read from
                // resources, so unlike every named case it does not follow the context's language.
                s="未知错误";
        }
        // Every branch, including the default, assigns s, which is why the compiler accepts the
        // read. The value returned is never null, because getString never returns null.
        return s;
    }
}
