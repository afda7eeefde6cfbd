// Stand-in of the host platform: the type of an entity interface, such as a delegate.
package gw.entity;

public interface IDelegateType extends IEntityType {
}
