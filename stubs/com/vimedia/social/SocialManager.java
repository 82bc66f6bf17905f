// Stand-in for vimedia's social SDK (com.vimedia.social), which no registry serves: no social agent (WeChat) is
// installed here, so sharing is unsupported and a user-info request answers with no result.
package com.vimedia.social;

import java.util.Map;

public final class SocialManager {

    /** The answer to a user-info request: the user's fields by name. */
    public interface UserInfoResult {
        void fillMap(Map<String, String> map);
    }

    /** Receives the answer to a user-info request (null when there is none). */
    public interface UserInfoListener {
        void onResult(UserInfoResult result);
    }

    /** The answer to an account bind: a code (1 bound) and a message. */
    public static class BindResult {
        private final int code;
        private final String message;

        public BindResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /** Receives the answer to an account bind. */
    public interface BindListener {
        void onBindResult(BindResult result);
    }

    private static final SocialManager INSTANCE = new SocialManager();

    private SocialManager() {
    }

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    /** Whether the social agent of this type (1: WeChat) is there to use: none is. */
    public boolean isSupportSocialAgent(int type) {
        return false;
    }

    /** Asks the agent of this type for the signed-in user's info: with no agent, the answer is none. */
    public void updateUserInfo(int type, UserInfoListener listener) {
        listener.onResult(null);
    }

    /** Shares through the agent the parameters name: with no agent, nothing is shared. */
    public void share(Map<String, Object> params) {
    }
}
