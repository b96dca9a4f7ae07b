/*
 * Builds objects of class n from e_2 components and asserts four things: when component factories
 * run, what b and c return, which dependency graphs are rejected with w, and the joined
 * name/number string. runtime() always adds c_2.b() and two set components made by version(). The
 * global set from d_2 is emptied after use.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.d.c_2;
import com.google.firebase.d.d_2;
import com.google.firebase.d.g;

import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RuntimeTest {
    private static e_2<com.google.firebase.d.e_2> version( String name, String number ) {
        // e() marks it a set component, so each instance joins the set read through c for
        // com.google.firebase.d.e_2 instead of being its sole provider.
        return e_2.a( com.google.firebase.d.e_2.class ).a( container -> new com.google.firebase.d.e_2( name, number ) ).e().b();
    }

    private static n runtime( e_2<?>... components ) {
        // Runnable::run runs each task it is given on the calling thread.
        return new n( Runnable::run, List.of( () -> List.of( c_2.b(), version( "name1", "1" ), version( "name2", "2" ) ) ), components );
    }

    @Test
    public void theRuntimeCreatesEagerComponentsAndGivesProviders() {
        // Counts of factory calls, kept in an array so the lambdas can change them.
        int[] created = new int[2];
        n runtime = runtime(
                e_2.a( Integer.class ).a( container -> ++created[0] ).c().b(),
                e_2.a( Long.class ).a( container -> (long) ++created[1] ).d().b() );
        // Integer was built with c() (always eager) and Long with d() (eager in the default app).
        // So only Integer is expected to be made on a(false), Long only on a(true), and each just
        // once.
        runtime.a( false );
        assertEquals( 1, created[0] );
        assertEquals( 0, created[1] );
        runtime.a( true );
        assertEquals( 1, created[0] );
        assertEquals( 1, created[1] );
        assertEquals( 1, (long) runtime.b( Long.class ).get() );
        assertNull( runtime.b( Runnable.class ) );
        assertEquals( 2, runtime.c( com.google.firebase.d.e_2.class ).get().size() );
        assertTrue( runtime.c( Runnable.class ).get().isEmpty() );
        assertThrows( NullPointerException.class, () -> runtime.b( null ) );
    }

    @Test
    public void anUnsatisfiedRequiredDependencyOrACycleStopsTheRuntime() {
        // String depends on Runnable, which no component offers, and the message is expected to
        // name that class.
        w unsatisfied = assertThrows( w.class, () -> runtime( e_2.a( String.class ).a( q.a( Runnable.class ) ).a( container -> "" ).b() ) );
        assertTrue( unsatisfied.getMessage().contains( Runnable.class.getName() ) );
        // String and Integer depend on each other, and this cycle is also expected to throw w.
        assertThrows( w.class, () -> runtime(
                e_2.a( String.class ).a( q.a( Integer.class ) ).a( container -> "" ).b(),
                e_2.a( Integer.class ).a( q.a( String.class ) ).a( container -> 1 ).b() ) );
    }

    @Test
    public void theUserAgentJoinsTheLibraryVersionsThenTheGlobalOnes() {
        Set<com.google.firebase.d.e_2> global = d_2.a().b();
        String agent = runtime().b( g.class ).get().a();
        // Either order is accepted, since the two version components come from a set.
        assertTrue( agent, agent.equals( "name1/1 name2/2" ) || agent.equals( "name2/2 name1/1" ) );
        global.add( new com.google.firebase.d.e_2( "global", "3" ) );
        try {
            assertTrue( runtime().b( g.class ).get().a().matches( "name./. name./. global/3" ) );
            // With only c_2.b() and no version components, the expected string is the global entry
            // alone after a leading space.
            assertEquals( " global/3", new n( Runnable::run, List.of(), c_2.b() ).b( g.class ).get().a() );
        } finally {
            // The global set outlives this test, so it is emptied even when an assertion fails.
            global.clear();
        }
    }
}
