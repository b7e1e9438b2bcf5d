/*
 * Plain holder for a user's id, email and name in public fields.
 */
package com.calvatro.fbsdk.model;

public class FacebookUserInfo {
        public String id;
        public String email;
        public String name;
}
