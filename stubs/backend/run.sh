#!/bin/sh
# Starts the stand-in backend on https://localhost:PORT/ (default 8443). Run from the project root
# after a build (mvn -B compile), which compiles stubs/ into target/classes:
#   sh stubs/backend/run.sh [PORT]
set -e
mvn -B -q dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/standin.classpath
exec java -cp "target/classes:$(cat target/standin.classpath)" backend.StandInBackend stubs/backend "${1:-8443}"
