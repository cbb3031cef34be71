package unnamed;

public interface StateChangeListener {
    void onChanged(DomainModel domainModel, boolean isModified);
}
