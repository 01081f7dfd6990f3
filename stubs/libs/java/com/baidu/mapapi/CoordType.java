// Stand-in for the Baidu map SDK's (com.baidu.mapapi) coordinate types.
package com.baidu.mapapi;

public enum CoordType { BD09LL }
