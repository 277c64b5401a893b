// Stand-in for the XUpdate service (com.xuexiang.xupdate): the network access the app hands to
// XUpdate (setIUpdateHttpService). The stand-in never checks or downloads, so it asks nothing of it.
package com.xuexiang.xupdate.proxy;

public interface IUpdateHttpService {
}
