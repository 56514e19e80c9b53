// Stand-in for YACL's ConfigSerializer: reads a handler's config instance from its file and writes it back.
package dev.isxander.yacl3.config.v2.api;

public interface ConfigSerializer<T> {

    void load();

    void save();
}
