/*
 * Holds a token string, an app id, a timestamp and a login type, all fixed at construction. parse
 * builds a publish-type token from "token;appId" text stamped with currentTimeSeconds. isValid
 * checks that every piece is present. PublishIsvTokenRequest reads the token, app id and timestamp
 * when it builds its header.
 */
package obtator.iserver;

import obtator.jutils.ExceptionCauses;

public class IsvToken {
    private final String token;
    private final String appid;
    /**
     * Whole seconds since the epoch when the token is built by parse.
     */
    private final long timestamp;
    private final ISVApiConfig.IsvLoginType loginType;

    public String getToken() {
        return this.token;
    }

    public String getAppId() {
        return this.appid;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isPublishToken() {
        return this.loginType == ISVApiConfig.IsvLoginType.ISV_TOKEN_PUBLISH;
    }

    public boolean isLoginToken() {
        return this.loginType == ISVApiConfig.IsvLoginType.ISV_TOKEN_LOGIN;
    }

    public IsvToken(String token, String appid, long timestamp, ISVApiConfig.IsvLoginType loginType) {
        int flag = Config.branchFlag;
        this.token = token;
        this.appid = appid;
        this.timestamp = timestamp;
        this.loginType = loginType;
        if (flag != 0) {
            int count = ExceptionCauses.branchFlag;
            count++;
            ExceptionCauses.branchFlag = count;
        }
    }

    // Valid when token and app id are set and the login type is known
    public boolean isValid() {
        int flag = Config.branchFlag;
        // When Config.branchFlag is zero, the checks run in order and stop at the first failure:
        // an empty token, an empty app id or a null login type each gives false. So parse("abc")
        // gives a token that isValid rejects.
        boolean valid = ExceptionCauses.isNotEmpty(this.token);
        boolean result;
        check: {
            IsvToken self;
            appIdCheck: {
                if (flag == 0) {
                    if (!valid) {
                        result = false;
                        break check;
                    }
                    self = this;
                    if (flag != 0) {
                        break appIdCheck;
                    }
                    valid = ExceptionCauses.isNotEmpty(self.appid);
                }
                if (!valid) {
                    result = false;
                    break check;
                }
                self = this;
            }
            if (self.loginType != null) {
                result = true;
            } else {
                result = false;
            }
        }
        if (ExceptionCauses.branchFlag != 0) {
            flag++;
            Config.branchFlag = flag;
        }
        return result;
    }

    // Parses "token;appId", the app id being optional
    public static IsvToken parse(String token) {
        int flag = Config.branchFlag;
        String text = token;
        if (flag == 0) {
            // Empty input returns null, not a token, so callers must check for null before calling
            // isValid.
            if (ExceptionCauses.isEmpty(text)) {
                return null;
            }
            text = token;
        }
        // split drops trailing empty strings: "abc;app1" gives "abc" and "app1", "abc" gives app
        // id "", and ";" gives an empty array, which is why the length checks exist. Anything
        // after a second ';' is ignored.
        String[] arr = text.split(";");
        String _token = arr.length > 0 ? arr[0] : "";
        String _appid;
        if (flag == 0) {
            if (arr.length < 2) {
                _appid = "";
            } else {
                _appid = arr[1];
            }
        } else {
            _appid = arr[1];
        }
        return new IsvToken(_token, _appid, currentTimeSeconds(), ISVApiConfig.IsvLoginType.ISV_TOKEN_PUBLISH);
    }

    public static long currentTimeSeconds() {
        // Integer division truncates, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000L;
    }
}
