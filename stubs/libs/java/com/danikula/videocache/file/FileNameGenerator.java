// Stand-in for AndroidVideoCache's (com.danikula.videocache.file) cache file naming.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
