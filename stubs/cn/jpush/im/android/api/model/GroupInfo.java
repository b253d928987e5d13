// Stand-in for JMessage's cn.jpush.im.android.api.model.GroupInfo: the app only names the type
// (a list in Constant); the in-process IM stand-in has no groups.
package cn.jpush.im.android.api.model;

public abstract class GroupInfo {
}
