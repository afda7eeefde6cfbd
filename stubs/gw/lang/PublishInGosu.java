// Stand-in of the host platform: marks a type published to Gosu (a marker only).
package gw.lang;

public @interface PublishInGosu {
}
