package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's update answer (the SDK cannot be had):
 * the app only passes it on, so it holds nothing.
 */
public class UpdateResponse {

}
