package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Component container that also allows initializing the contained components.
 */
public class n extends a_2 {
    private final u publisher;
    private final Map<e_2<?>, v<?>> componentProviders = new HashMap<>();
    private final Map<Class<?>, v<?>> instanceProviders = new HashMap<>();
    private final Map<Class<?>, v<Set<?>>> setProviders = new HashMap<>();

    private static final com.google.firebase.b.a_2<Set<Object>> EMPTY_SET_PROVIDER = m.a();

    public n(
            Executor defaultEventExecutor, Iterable<j> componentRegistrars, e_2<?>... components) {
        // The publisher must exist before the list is built, because it is registered as a
        // component itself.
        publisher = new u(defaultEventExecutor);

        List<e_2<?>> processedComponents = new ArrayList<>();
        // Registering the publisher under u and both event interfaces lets other components depend
        // on it like any other.
        processedComponents.add(
                e_2.a(publisher, u.class, com.google.firebase.a.d_2.class, com.google.firebase.a.c_2.class));

        for (j registrar : componentRegistrars) {
            processedComponents.addAll(registrar.getComponents());
        }
        // List order is the publisher first, then registrar components in iteration order, then
        // the varargs.
        Collections.addAll(processedComponents, components);

        p.a(processedComponents);
        for (e_2<?> component : processedComponents) {
            componentProviders.put(component, new v<>(k.a(this, component)));
        }

        // mapInstanceComponents() must run before groupSetComponents(); its dependency check only
        // consults instanceProviders.
        mapInstanceComponents();
        groupSetComponents();
    }

    /** Creates the instance of a component through its factory. */
    static Object createInstance(n runtime, e_2 component) {
        // Each call invokes the component's factory anew.
        return component.b().a(new x(component, runtime));
    }

    /** Collects the instances of all given providers into an unmodifiable set. */
    static Set collectInstances(Set providers) {
        // A HashSet drops equal instances, so two providers returning equal objects yield one
        // element.
        Set values = new HashSet<>();
        for (v provider : (Set<v>) providers) {
            values.add(provider.get());
        }
        return Collections.unmodifiableSet(values);
    }

    /** Maps every interface of the non-set components to its provider, then checks the dependencies. */
    private void mapInstanceComponents() {
        for (Map.Entry<e_2<?>, v<?>> entry : componentProviders.entrySet()) {
            e_2<?> component = entry.getKey();
            // Only components with g() set are mapped one per interface. If two such components
            // share an interface, whichever comes later in HashMap iteration wins.
            if (component.g()) {
                v<?> provider = entry.getValue();
                for (Class<?> anInterface : component.c()) {
                    instanceProviders.put(anInterface, provider);
                }
            }
        }

        checkDependencies();
    }

    /** Groups the providers of the set components by interface. */
    private void groupSetComponents() {
        Map<Class<?>, Set<v<?>>> availableSets = new HashMap<>();
        for (Map.Entry<e_2<?>, v<?>> entry : componentProviders.entrySet()) {
            e_2<?> component = entry.getKey();
            if (!component.g()) {
                v<?> provider = entry.getValue();
                for (Class<?> anInterface : component.c()) {
                    // One interface may collect several set providers, so they accumulate in a
                    // shared set.
                    if (!availableSets.containsKey(anInterface)) {
                        availableSets.put(anInterface, new HashSet<v<?>>());
                    }
                    availableSets.get(anInterface).add(provider);
                }
            }
        }

        for (Map.Entry<Class<?>, Set<v<?>>> entry : availableSets.entrySet()) {
            // Each interface gets a single provider over its whole group. Interfaces with no set
            // component get no entry in setProviders.
            setProviders.put(entry.getKey(), new v<>(l.a(entry.getValue())));
        }
    }

    /** Throws if a required dependency has no provider. */
    private void checkDependencies() {
        for (e_2<?> component : componentProviders.keySet()) {
            for (q requirement : component.a()) {
                // A requirement with c() set fails construction unless a non-set provider exists
                // for a(); set providers are not consulted.
                if (requirement.c() && !instanceProviders.containsKey(requirement.a())) {
                    throw new w(
                            String.format(
                                    "Unsatisfied dependency for component %s: %s", component, requirement.a()));
                }
            }
        }
    }

    /**
     * Instantiates every component for which {@code e()} is set and, when
     * {@code isDefaultApp} is true, every component for which {@code f()} is set.
     */
    public void a(boolean isDefaultApp) {
        for (Map.Entry<e_2<?>, v<?>> entry : componentProviders.entrySet()) {
            e_2<?> component = entry.getKey();
            v<?> provider = entry.getValue();
            // Instances are created in HashMap order, so no creation order between components can
            // be relied on here.
            if (component.e() || (component.f() && isDefaultApp)) {
                provider.get();
            }
        }
        // publisher.a() runs only after the selected instances have been created.
        publisher.a();
    }

    @Override
    public <T> com.google.firebase.b.a_2<T> b(Class<T> anInterface) {
        com.google.android.gms.common.internal.q.a(anInterface, "Null interface requested.");

        // Returns null when no non-set component offers the interface.
        return (com.google.firebase.b.a_2<T>) instanceProviders.get(anInterface);
    }

    @Override
    public <T> com.google.firebase.b.a_2<Set<T>> c(Class<T> anInterface) {
        v<Set<T>> provider =
                (v<Set<T>>) (v<?>)
                        setProviders.get(anInterface);
        if (provider != null) {
            return provider;
        }

        // Unknown interfaces share the single static EMPTY_SET_PROVIDER instead of returning null.
        return (com.google.firebase.b.a_2<Set<T>>) (com.google.firebase.b.a_2) EMPTY_SET_PROVIDER;
    }
}
