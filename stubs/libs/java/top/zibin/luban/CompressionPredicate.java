// Stand-in for Luban's (top.zibin.luban) filter: true means the file at path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
