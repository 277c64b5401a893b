// Stand-in for the XUpdate service (com.xuexiang.xupdate): receives an asynchronous parse result.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
