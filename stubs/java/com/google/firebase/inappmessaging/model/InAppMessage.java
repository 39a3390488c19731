// Stand-in for Firebase In-App Messaging: a message.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
