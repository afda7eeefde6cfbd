// Stand-in of the host platform: config parameters, each read from the system property of its name (false when unset).
package gw.api.system;

public final class PLConfigParameters {
  public static final BooleanParameter PersonalDataDestructionEnabled = new BooleanParameter("PersonalDataDestructionEnabled");
  public static final BooleanParameter ArchiveEnabled = new BooleanParameter("ArchiveEnabled");
  public static final BooleanParameter ArchiveReferenceTrackingEnabled = new BooleanParameter("ArchiveReferenceTrackingEnabled");

  private PLConfigParameters() {
  }

  public static final class BooleanParameter {
    private final String _name;

    private BooleanParameter(String name) {
      _name = name;
    }

    public Boolean getValue() {
      return Boolean.getBoolean(_name);
    }
  }
}
